/*
 * One reward bonus read by Gson, with an id, a full description from bonusFullDesc, a BigDecimal
 * price and an availability flag from isAvaliable. Through IBonus it can be shown next to history
 * entries. Its fields are parcelled in the order the Parcel constructor reads them.
 */
package ru.dalnono.mlknetwork.api.bonus.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

/**
 * Класс, который соответствует одному бонусу МЛК.
 */
public class RewardBonus implements Parcelable, IBonus {

    private String bonusId;
    @SerializedName(value = "bonusFullDesc")
    private String bonusDescription;
    private BigDecimal price;
    /**
     * Gson uses the no-argument constructor here, so this true default holds when the JSON omits
     * isAvaliable.
     */
    @SerializedName(value = "isAvaliable")
    private boolean available = true;

    public RewardBonus() {
    }

    protected RewardBonus(Parcel in) {
        bonusId = in.readString();
        bonusDescription = in.readString();
        price = (BigDecimal) in.readSerializable();
        available = in.readByte() != 0;
    }

    public boolean isAvailable() {
        return available;
    }

    @Override
    public boolean isEmpty() {
        // A bonus missing its id, description or price counts as empty; availability plays no
        // part.
        return bonusId == null || bonusDescription == null || price == null;
    }

    @Override
    public String getId() {
        return bonusId;
    }

    @Override
    public String getDescription() {
        return bonusDescription;
    }

    @Override
    public Double getPrice() {
        return price != null ? price.doubleValue() : 0d;
    }

    @Override
    public String getPhoneNumber() {
        // Rewards carry no target phone, so this is always null.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bonusId);
        dest.writeString(bonusDescription);
        dest.writeSerializable(price);
        // The boolean is stored as one byte, 1 or 0, matching the readByte() != 0 check in the
        // Parcel constructor.
        dest.writeByte((byte) (available ? 1 : 0));
    }

    public static final Creator<RewardBonus> CREATOR = new Creator<RewardBonus>() {
        @Override
        public RewardBonus createFromParcel(Parcel in) {
            return new RewardBonus(in);
        }

        @Override
        public RewardBonus[] newArray(int size) {
            return new RewardBonus[size];
        }
    };

    @Override
    public String toString() {
        return "RewardBonus{" +
                "bonusId='" + bonusId + '\'' +
                ", bonusDescription='" + bonusDescription + '\'' +
                ", price=" + price +
                ", available=" + available +
                '}';
    }
}
