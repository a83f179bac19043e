/*
 * Describes one limit as a current value plus an allowed minimum and maximum. Gson alternate names
 * let the same class parse single, day, week and month limit objects. getLimit never returns null,
 * while the min and max getters may return null.
 */
package ru.dalnono.mlknetwork.api.unipay.entity.limits;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class Limit implements Parcelable {

    public static final Creator<Limit> CREATOR = new Creator<Limit>() {
        @Override
        public Limit createFromParcel(Parcel in) {
            return new Limit(in);
        }

        @Override
        public Limit[] newArray(int size) {
            return new Limit[size];
        }
    };
    /**
     * Gson fills this field from any of the four keys, so a day object with "dayLimit": 500 sets
     * limit to 500.
     */
    @SerializedName(value = "singleLimit", alternate = {"dayLimit", "weekLimit", "monthLimit"})
    private BigDecimal limit;
    /**
     * Only "minSingleLimit" fills this field, so day, week and month objects leave minLimit null.
     */
    @SerializedName(value = "minSingleLimit")
    private BigDecimal minLimit;
    @SerializedName(value = "maxSingleLimit", alternate = {"maxDayLimit", "maxWeekLimit", "maxMonthLimit"})
    private BigDecimal maxLimit;

    public Limit() {
    }

    public void setLimit(BigDecimal limit) {
        this.limit = limit;
    }

    public BigDecimal getLimit() {
        // A missing limit is reported as BigDecimal.ZERO, but the field itself stays null and is
        // parceled as null.
        return limit == null ? BigDecimal.ZERO : limit;
    }

    public BigDecimal getMinLimit() {
        return minLimit;
    }

    public BigDecimal getMaxLimit() {
        return maxLimit;
    }

    /**
     * Follows writeToParcel's order: limit, minLimit, then maxLimit.
     */
    protected Limit(Parcel in) {
        limit = (BigDecimal) in.readSerializable();
        minLimit = (BigDecimal) in.readSerializable();
        maxLimit = (BigDecimal) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(limit);
        dest.writeSerializable(minLimit);
        dest.writeSerializable(maxLimit);
    }

    @Override
    public String toString() {
        return "Limit{" +
                "limit=" + limit +
                ", minLimit=" + minLimit +
                ", maxLimit=" + maxLimit +
                '}';
    }
}
