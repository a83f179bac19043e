/*
 * ObjectBox entity that stores one tariff locally as id, tariff id, name and monthly charge, and
 * is also parcelable. makeFrom copies a network Tariff into it and leaves the id at zero. A put
 * then inserts a new row, and the store assigns the id.
 */
package ru.vk.mobile.models.tariff.entity;

import android.os.Parcel;
import android.os.Parcelable;

import io.objectbox.annotation.Entity;

import ru.dalnono.mlknetwork.api.tariff.entity.Tariff;

@Entity
public class UserTariff implements Parcelable {
    /**
     * Zero means the object is not yet stored. UserTariffCursor.put writes the assigned id back
     * through setId.
     */
    private long id;

    private String tariffId;

    private String name;

    private double monthCharge;

    public static UserTariff makeFrom(Tariff tariff) {
        UserTariff userTariff = new UserTariff();
        userTariff.name = tariff.getName();
        // The tariff's month charge must not be null, because its double value is taken directly.
        userTariff.monthCharge = tariff.getMonthCharge().doubleValue();
        userTariff.tariffId = tariff.getId();
        return userTariff;
    }

    public UserTariff() {
    }

    protected UserTariff(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them: id, tariff id, name,
        // then monthly charge.
        id = in.readLong();
        tariffId = in.readString();
        name = in.readString();
        monthCharge = in.readDouble();
    }

    public static final Creator<UserTariff> CREATOR = new Creator<UserTariff>() {
        @Override
        public UserTariff createFromParcel(Parcel in) {
            return new UserTariff(in);
        }

        @Override
        public UserTariff[] newArray(int size) {
            return new UserTariff[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long _id) {
        this.id = _id;
    }

    public String getTariffId() {
        return tariffId;
    }

    public String getName() {
        return name;
    }

    public double getMonthCharge() {
        return monthCharge;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(tariffId);
        parcel.writeString(name);
        parcel.writeDouble(monthCharge);
    }

    @Override
    public String toString() {
        return "UserTariff{" +
                "_id=" + id +
                ", tariffId='" + tariffId + '\'' +
                ", name='" + name + '\'' +
                ", monthCharge=" + monthCharge +
                '}';
    }
}
