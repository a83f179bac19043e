/*
 * Carries a tariff entry parsed by Gson, with its parameter list and start date, that can be
 * sorted and passed as a Parcel. isCurrentTariff reads the status text, and compareTo uses it to
 * put the current tariff first, then the order string, with a missing order last. The Parcel
 * constructor reads fields in exactly the sequence writeToParcel writes them. That sequence puts
 * order right after charge, not in declaration order. Getters replace a null charge, monthly
 * charge or parameter list with zero or an empty list.
 */
package ru.dalnono.mlknetwork.api.tariff.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Сущность тарифа
 */
public class TariffForward implements Parcelable, Comparable<TariffForward> {

    private String id;
    private String name;
    private String status;
    private BigDecimal charge;
    @SerializedName(value = "params") private List<TariffParameter> parameterList;
    @SerializedName(value = "descr") private String description;
    @SerializedName(value = "descrHtml") private String descriptionHtml;
    private BigDecimal monthCharge;
    private String startDate;
    private boolean migration;
    /**
     * Sort key for compareTo. It has no SerializedName, so Gson fills it from a key of the same
     * name. It is parcelled but has no getter and is not printed by toString.
     */
    private String order;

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
        return charge == null ? BigDecimal.ZERO : charge;
    }

    public List<TariffParameter> getParameterList() {
        return parameterList == null ? Collections.emptyList() : parameterList;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getMonthCharge() {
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

    public boolean isCurrentTariff(){
        // True only when the status is non-empty and equals "current" in any letter case. A null
        // status gives false.
        return !TextUtils.isEmpty(getStatus()) && getStatus().equalsIgnoreCase("current");
    }

    public String getStartDate() {
        return startDate;
    }

    @Override
    public String toString() {
        return "TariffForward{"
                + "id='" + id + '\''
                + ", name='" + name + '\''
                + ", status='" + status + '\''
                + ", charge=" + charge
                + ", params=" + parameterList
                + ", description='" + description + '\''
                + ", monthCharge=" + monthCharge
                + ", migration=" + migration
                + '}';
    }

    /**
     * order and startDate are read at the same positions where writeToParcel writes them, so both
     * lists must change together.
     */
    protected TariffForward(Parcel in) {
        id = in.readString();
        name = in.readString();
        status = in.readString();
        charge = (BigDecimal) in.readSerializable();
        order = in.readString();
        parameterList = in.createTypedArrayList(TariffParameter.CREATOR);
        description = in.readString();
        descriptionHtml = in.readString();
        monthCharge = (BigDecimal) in.readSerializable();
        migration = in.readByte() != 0;
        startDate = in.readString();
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
        dest.writeString(order);
        dest.writeTypedList(parameterList);
        dest.writeString(description);
        dest.writeString(descriptionHtml);
        dest.writeSerializable(monthCharge);
        dest.writeByte((byte) (migration ? 1 : 0));
        dest.writeString(startDate);
    }

    public static final Creator<TariffForward> CREATOR = new Creator<TariffForward>() {
        @Override
        public TariffForward createFromParcel(Parcel in) {
            return new TariffForward(in);
        }

        @Override
        public TariffForward[] newArray(int size) {
            return new TariffForward[size];
        }
    };


    @Override
    public int compareTo(TariffForward o) {
        // Every branch below assigns rez, so this starting value is never returned.
        int rez = -1; // this < other;
        // A current tariff sorts before any tariff that is not current. When both or neither are
        // current, the order strings decide.
        if (isCurrentTariff() && !o.isCurrentTariff()) {
            rez = -1;
        } else if (!isCurrentTariff() && o.isCurrentTariff()) {
            rez = 1;
        } else if (order != null && o.order != null) {
            // Order strings compare as text, not as numbers. For example, "10" sorts before "9"
            // because '1' is less than '9'.
            rez = order.compareTo(o.order);
        } else if (order == null && o.order != null) {
            // A tariff without an order sorts after one that has it. Two tariffs without an order
            // compare as equal.
            rez = 1;
        } else if (o.order == null && order != null) {
            rez = -1;
        } else {
            rez = 0;
        }

        return rez;
    }
}
