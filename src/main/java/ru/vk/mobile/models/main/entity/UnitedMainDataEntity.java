/*
 * Bundles the main screen's data into one Parcelable so it can travel through Android parcels: an
 * at-our-expense entry, a list of remainders and the app config. The Parcel constructor and
 * writeToParcel have to handle the three fields in the same order, and CREATOR rebuilds instances
 * from a parcel.
 */
package ru.vk.mobile.models.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.dalnono.mlknetwork.api.main.entity.AppConfig;
import ru.dalnono.mlknetwork.api.main.entity.AtOurExpense;
import ru.dalnono.mlknetwork.api.options.entity.Remainder;

/**
 * Обобщенная структура для базовых данных главного экрана.
 * Содержит информацию об остатках, о расходах "за наш счет"
 * и конфигурацию приложения
 */
public class UnitedMainDataEntity implements Parcelable {
    private AtOurExpense atOutExpense;
    private List<Remainder> remainders;
    private AppConfig appConfig;

    public UnitedMainDataEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: expense, remainders list,
     * then config. Changing one side without the other misaligns every later read. The nested
     * types' class loaders are passed so their parcelables can be resolved.
     */
    protected UnitedMainDataEntity(Parcel in) {
        this.atOutExpense = in.readParcelable(AtOurExpense.class.getClassLoader());
        this.remainders = in.createTypedArrayList(Remainder.CREATOR);
        this.appConfig = in.readParcelable(AppConfig.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.atOutExpense, flags);
        // Written as a typed list so the constructor can rebuild it with Remainder.CREATOR. A null
        // list is written as a null marker, and createTypedArrayList reads that marker back as
        // null.
        dest.writeTypedList(this.remainders);
        dest.writeParcelable(this.appConfig, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field to recreate single instances and arrays of this type from
     * a parcel.
     */
    public static final Creator<UnitedMainDataEntity> CREATOR = new Creator<UnitedMainDataEntity>() {
        @Override
        public UnitedMainDataEntity createFromParcel(Parcel source) {
            return new UnitedMainDataEntity(source);
        }

        @Override
        public UnitedMainDataEntity[] newArray(int size) {
            return new UnitedMainDataEntity[size];
        }
    };

    public AtOurExpense getAtOutExpense() {
        return atOutExpense;
    }

    public void setAtOutExpense(AtOurExpense atOutExpense) {
        this.atOutExpense = atOutExpense;
    }

    public List<Remainder> getRemainders() {
        return remainders;
    }

    public void setRemainders(List<Remainder> remainders) {
        this.remainders = remainders;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public String toString() {
        return "UnitedMainDataEntity{" +
                "atOutExpense=" + atOutExpense +
                ", remainders=" + remainders +
                ", appConfig=" + appConfig +
                '}';
    }
}
