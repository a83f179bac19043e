/*
 * Bundles the current tariff with the tariffs it can be changed to, as a Parcelable to pass
 * between Android components. Both fields are filled through setters after the no-argument
 * constructor.
 */
package ru.vk.mobile.models.tariff.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.dalnono.mlknetwork.api.tariff.entity.Tariff;
import ru.dalnono.mlknetwork.api.tariff.entity.TariffForward;

public class TariffFullInfo implements Parcelable {
    private Tariff currentTariff;
    private List<TariffForward> tariffsToChange;

    protected TariffFullInfo(Parcel in) {
        currentTariff = in.readParcelable(Tariff.class.getClassLoader());
        // Read in the order written. A list written as null comes back null from
        // createTypedArrayList, so both fields can stay null across a round trip.
        tariffsToChange = in.createTypedArrayList(TariffForward.CREATOR);
    }

    /**
     * Leaves both fields null until the setters are called.
     */
    public TariffFullInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(currentTariff, flags);
        dest.writeTypedList(tariffsToChange);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TariffFullInfo> CREATOR = new Creator<TariffFullInfo>() {
        @Override
        public TariffFullInfo createFromParcel(Parcel in) {
            return new TariffFullInfo(in);
        }

        @Override
        public TariffFullInfo[] newArray(int size) {
            return new TariffFullInfo[size];
        }
    };

    public Tariff getCurrentTariff() {
        return currentTariff;
    }

    public void setCurrentTariff(Tariff currentTariff) {
        this.currentTariff = currentTariff;
    }

    public List<TariffForward> getTariffsToChange() {
        return tariffsToChange;
    }

    public void setTariffsToChange(List<TariffForward> tariffsToChange) {
        // Stores the caller's list as given, so later changes to that list show up here.
        this.tariffsToChange = tariffsToChange;
    }
}
