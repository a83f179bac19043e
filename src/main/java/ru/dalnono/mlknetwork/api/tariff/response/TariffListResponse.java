/*
 * Wraps the list of tariff plans that the current plan can be switched to, taken from the JSON key
 * "forwards". It travels across a Parcel as a typed list of TariffForward. getTariffsToChange is
 * the read path: it turns a missing list into an empty one, and otherwise sorts the stored list in
 * place by TariffForward's natural ordering before returning it.
 */
package ru.dalnono.mlknetwork.api.tariff.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import ru.dalnono.mlknetwork.api.tariff.entity.TariffForward;

import com.google.gson.annotations.SerializedName;

/**
 * Обработка списка доступных тарифных планов
 */
public class TariffListResponse implements Parcelable {

    /**
     * Stays null when the JSON has no "forwards" key; the getter handles that case.
     */
    @SerializedName("forwards") private List<TariffForward> tariffsToChange;

    public TariffListResponse() {
    }

    protected TariffListResponse(Parcel in) {
        // Rebuilt with TariffForward.CREATOR, which pairs with writeTypedList in writeToParcel.
        tariffsToChange = in.createTypedArrayList(TariffForward.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(tariffsToChange);
    }

    public static final Creator<TariffListResponse> CREATOR = new Creator<TariffListResponse>() {
        @Override
        public TariffListResponse createFromParcel(Parcel in) {
            return new TariffListResponse(in);
        }

        @Override
        public TariffListResponse[] newArray(int size) {
            return new TariffListResponse[size];
        }
    };

    /**
     * Функция для получения отсортированного списка доступных для смены тарифных планов.
     *
     * @return Список тарифных планов.
     */
    public List<TariffForward> getTariffsToChange() {
        // An absent list yields the shared immutable empty list, so callers cannot add to it in
        // that case.
        if (null == tariffsToChange) {
            return Collections.emptyList();
        }

        // Sorts the stored list itself, not a copy. The returned object is the field, and toString
        // shows the sorted order after any getter call.
        Collections.sort(tariffsToChange);
        return tariffsToChange;
    }

    @Override
    public String toString() {
        return "TariffListResponse{"
               + "tariffsToChange=" + tariffsToChange
               + '}';
    }
}
