/*
 * Holds one balance taken from an option: total and available amounts as text with a unit, an
 * optional percentage, end date, monthly and unlimited flags, and any offered options. Gson fills
 * it from JSON, where "interest" becomes percents and "unlim" becomes unlimited. writeToParcel and
 * the Parcel constructor move every field in one fixed order. A remainder can act as an aggregate:
 * createJointRemainder puts summed values into it and joinRemainder collects the parts. copy gives
 * a detached clone of the scalar fields for use as such a base.
 */
package ru.dalnono.mlknetwork.api.options.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import unnamed.ListUtils;

public class Remainder implements Parcelable, IRemainderItem {
    private String optionId; // Идентификатор опции, из которой взят остаток
    private String total; // Общее количество
    private String unit; // Единица измерения, в которой выражено значение
    private String dateTo; // Дата конца действия
    private String name; // Название остатка
    private String available; // Часть, оставшаяся от total-а
    private boolean monthly; // Является ли остаток ежемесячным
    private String remainderType; // Тип остатка
    @SerializedName(value = "interest")
    private Integer percents; // Процент оставшегося к общему количеству
    @SerializedName(value = "unlim")
    private boolean unlimited;

    /**
     * Starts empty so joinRemainder can add without a null check. Reading from a Parcel replaces
     * it with the list read back.
     */
    private List<Remainder> jointRemainders = new ArrayList<>();

    /**
     * The first element is the one reported by getOfferedOption.
     */
    private List<Option> offeredOptions;

    public Remainder() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding, removing or reordering a field in
     * one method without the other corrupts every later field.
     */
    protected Remainder(Parcel in) {
        optionId = in.readString();
        total = in.readString();
        unit = in.readString();
        dateTo = in.readString();
        name = in.readString();
        available = in.readString();
        monthly = in.readByte() != 0;
        remainderType = in.readString();
        // percents may be null, so it goes through the Serializable path, which keeps null apart
        // from 0.
        percents = (Integer) in.readSerializable();
        unlimited = in.readByte() != 0;
        // Nested remainders are rebuilt with this class's own CREATOR, so joint lists restore
        // recursively.
        jointRemainders = in.createTypedArrayList(CREATOR);
        offeredOptions = in.createTypedArrayList(Option.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(optionId);
        dest.writeString(total);
        dest.writeString(unit);
        dest.writeString(dateTo);
        dest.writeString(name);
        dest.writeString(available);
        dest.writeByte((byte) (monthly ? 1 : 0));
        dest.writeString(remainderType);
        dest.writeSerializable(percents);
        dest.writeByte((byte) (unlimited ? 1 : 0));
        dest.writeTypedList(jointRemainders);
        dest.writeTypedList(offeredOptions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Remainder> CREATOR = new Creator<Remainder>() {
        @Override
        public Remainder createFromParcel(Parcel in) {
            return new Remainder(in);
        }

        @Override
        public Remainder[] newArray(int size) {
            return new Remainder[size];
        }
    };

    public String getOptionId() {
        return optionId;
    }

    public String getUnit() {
        return unit;
    }

    public String getDateTo() {
        return dateTo;
    }

    public String getName() {
        return name;
    }

    public boolean isMonthly() {
        return monthly;
    }

    public String getRemainderType() {
        return remainderType;
    }

    /**
     * A progress bar needs the server's percentage, and no value is derived from total and
     * available.
     */
    public boolean canDisplayProgress() {
        return getProgress() != null;
    }

    public Integer getProgress() {
        return percents;
    }

    public boolean isUnlimited() {
        return unlimited;
    }

    /**
     * An empty or null total shows as zero. With total "" and unit "GB" the result is "0 GB". A
     * null unit prints as the text "null".
     */
    public String getTotalTitle() {
        if (TextUtils.isEmpty(total)) {
            return String.format("%s %s", "0", unit);
        }
        return String.format("%s %s", total, unit);
    }

    public String getAvailableTitle() {
        if (TextUtils.isEmpty(available)) {
            return String.format("%s %s", "0", unit);
        }
        return String.format("%s %s", available, unit);
    }

    /**
     * Returns "0" instead of null or "", so callers can show or parse the value without their own
     * empty check.
     */
    public String getAvailable() {
        if (TextUtils.isEmpty(available)) {
            return "0";
        }
        return available;
    }

    public String getTotal() {
        if (TextUtils.isEmpty(total)) {
            return "0";
        }
        return total;
    }

    /**
     * Overwrites only available, total and percents with the aggregate values. Name, unit, dates
     * and flags stay as they were.
     */
    public void createJointRemainder(String availableTotal, String total, Integer percentsTotal) {
        this.available = availableTotal;
        this.total = total;
        this.percents = percentsTotal;
    }

    public void joinRemainder(Remainder remainder) {
        jointRemainders.add(remainder);
    }

    public List<Remainder> getJointRemainders() {
        return jointRemainders;
    }

    public boolean hasOfferedOption() {
        return !ListUtils.isEmpty(offeredOptions);
    }

    public Option getOfferedOption() {
        return ListUtils.isEmpty(offeredOptions) ? null : offeredOptions.get(0);
    }

    @Override
    public String toString() {
        return "Remainder{" +
                "optionId='" + optionId + '\'' +
                ", total='" + total + '\'' +
                ", unit='" + unit + '\'' +
                ", dateTo='" + dateTo + '\'' +
                ", name='" + name + '\'' +
                ", available='" + available + '\'' +
                ", monthly=" + monthly +
                ", remainderType='" + remainderType + '\'' +
                ", percents=" + percents +
                ", unlimited=" + unlimited +
                ", jointRemainders=" + jointRemainders + "}";
    }

    /**
     * создает новый Remainder из текущего, но без jointRemainder
     *
     * @return - новый Remainder
     */
    public Remainder copy() {

        // Starts from the no-arg constructor, so jointRemainders is a new empty list.
        // offeredOptions is not copied and stays null, so the copy reports no offered option.
        Remainder remainder = new Remainder();

        remainder.optionId = this.optionId;
        remainder.total = this.total;
        remainder.unit = this.unit;
        remainder.dateTo = this.dateTo;
        remainder.name = this.name;
        remainder.available = this.available;
        remainder.monthly = this.monthly;
        remainder.remainderType = this.remainderType;
        remainder.percents = this.percents;
        remainder.unlimited = this.unlimited;

        return remainder;

    }
}
