/*
 * Carries one tariff as parsed by Gson, including nested TariffInfo, and moves it between Android
 * components as a Parcel. Money amounts are BigDecimal, and the getters turn a missing charge or
 * monthly charge into zero. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, and CREATOR rebuilds the object from that layout. The info field is
 * written through its own Parcelable code, so TariffInfo's layout is part of this one.
 */
package ru.dalnono.mlknetwork.api.tariff.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class Tariff implements Parcelable {

    private String id;
    private String name;
    private String status;
    private BigDecimal charge;
    private TariffInfo info;
    @SerializedName(value = "descr") private String description;
    @SerializedName(value = "descrHtml") private String descriptionHtml;
    private BigDecimal monthCharge;
    private boolean migration;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public BigDecimal getCharge() {
        // A null charge is reported as zero without changing the field, so toString still prints
        // null.
        return charge == null ? BigDecimal.ZERO : charge;
    }

    public TariffInfo getInfo() {
        return info;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getMonthCharge() {
        // Unlike getCharge, this stores the zero in the field, so toString shows 0 rather than
        // null once this getter has been called.
        if (monthCharge == null) {
            monthCharge = BigDecimal.ZERO;
        }
        return monthCharge;
    }

    public boolean isMigration() {
        return migration;
    }

    public String getDescriptionHtml() {
        return descriptionHtml;
    }

    @Override
    public String toString() {
        // descriptionHtml is left out of this text.
        return "Tariff{"
                + "id='" + id + '\''
                + ", name='" + name + '\''
                + ", status='" + status + '\''
                + ", charge=" + charge
                + ", info=" + info
                + ", description='" + description + '\''
                + ", monthCharge=" + monthCharge
                + ", migration=" + migration
                + '}';
    }

    /**
     * Each read must match the type and position of the matching write in writeToParcel. Swapping
     * two of them misreads every field after that point.
     */
    protected Tariff(Parcel in) {
        id = in.readString();
        name = in.readString();
        status = in.readString();
        charge = (BigDecimal) in.readSerializable();
        info = in.readParcelable(TariffInfo.class.getClassLoader());
        description = in.readString();
        descriptionHtml = in.readString();
        monthCharge = (BigDecimal) in.readSerializable();
        // The boolean travels as one byte, and any non-zero byte reads as true.
        migration = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(status);
        dest.writeSerializable(charge);
        dest.writeParcelable(info, flags);
        dest.writeString(description);
        dest.writeString(descriptionHtml);
        dest.writeSerializable(monthCharge);
        dest.writeByte((byte) (migration ? 1 : 0));
    }

    public static final Creator<Tariff> CREATOR = new Creator<Tariff>() {
        @Override
        public Tariff createFromParcel(Parcel in) {
            return new Tariff(in);
        }

        @Override
        public Tariff[] newArray(int size) {
            return new Tariff[size];
        }
    };
}
