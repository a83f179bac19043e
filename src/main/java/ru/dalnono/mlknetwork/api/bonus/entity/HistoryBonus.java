/*
 * Represents one bonus history entry with a reward id, a target phone number, a description from
 * JSON key def, a signed change amount from bonChange, and a date string. It implements IBonus so
 * history rows can be handled like rewards. Its fields are parcelled in the order the Parcel
 * constructor reads them.
 */
package ru.dalnono.mlknetwork.api.bonus.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class HistoryBonus implements Parcelable, IBonus {

    private String rewardId;
    private String targetMsisdn;
    @SerializedName(value = "def")
    private String bonusDescription;
    @SerializedName(value = "bonChange")
    private BigDecimal bonusValue;
    private String date;

    public HistoryBonus() {
    }

    protected HistoryBonus(Parcel in) {
        rewardId = in.readString();
        targetMsisdn = in.readString();
        bonusDescription = in.readString();
        // BigDecimal has no dedicated Parcel method, so it goes through Serializable; a null value
        // survives the round trip.
        bonusValue = (BigDecimal) in.readSerializable();
        date = in.readString();
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public String getId() {
        return rewardId;
    }

    @Override
    public String getDescription() {
        return bonusDescription;
    }

    @Override
    public Double getPrice() {
        // Reports only the magnitude: a bonChange of -150 and one of 150 both give 150.0, and a
        // missing value gives 0.0, so the sign of the change is lost.
        return bonusValue != null ? Math.abs(bonusValue.doubleValue()) : 0D;
    }

    @Override
    public String getPhoneNumber() {
        return targetMsisdn;
    }

    public String getDate() {
        return date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rewardId);
        dest.writeString(targetMsisdn);
        dest.writeString(bonusDescription);
        dest.writeSerializable(bonusValue);
        dest.writeString(date);
    }

    public static final Creator<HistoryBonus> CREATOR = new Creator<HistoryBonus>() {
        @Override
        public HistoryBonus createFromParcel(Parcel in) {
            return new HistoryBonus(in);
        }

        @Override
        public HistoryBonus[] newArray(int size) {
            return new HistoryBonus[size];
        }
    };

    @Override
    public String toString() {
        return "HistoryBonus{" +
                "rewardId='" + rewardId + '\'' +
                ", targetMsisdn='" + targetMsisdn + '\'' +
                ", bonusDescription='" + bonusDescription + '\'' +
                ", bonusValue=" + bonusValue +
                ", date='" + date + '\'' +
                '}';
    }
}
