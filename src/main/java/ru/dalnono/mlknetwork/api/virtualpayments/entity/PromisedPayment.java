/*
 * Holds a sum and a cost as BigDecimal values, built from two strings. Android passes it between
 * components as a Parcel, writing and reading the two fields in the same order.
 */
package ru.dalnono.mlknetwork.api.virtualpayments.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.math.BigDecimal;

public class PromisedPayment implements Parcelable {

    private BigDecimal sum;
    private BigDecimal cost;

    /**
     * TextUtils.isEmpty is true for both null and "", so either input becomes BigDecimal.ZERO. A
     * non-numeric string such as "1,5" makes the BigDecimal constructor throw
     * NumberFormatException, which escapes this constructor.
     */
    public PromisedPayment(String rawSum, String rawCost) {
        sum = TextUtils.isEmpty(rawSum) ? BigDecimal.ZERO : new BigDecimal(rawSum);
        cost = TextUtils.isEmpty(rawCost) ? BigDecimal.ZERO : new BigDecimal(rawCost);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (sum, then cost) must match the read order in the Parcel constructor
        // below, or the two values would come back swapped.
        dest.writeSerializable(this.sum);
        dest.writeSerializable(this.cost);
    }

    private PromisedPayment(Parcel in) {
        this.sum = (BigDecimal) in.readSerializable();
        this.cost = (BigDecimal) in.readSerializable();
    }

    public static final Parcelable.Creator<PromisedPayment> CREATOR = new Parcelable.Creator<PromisedPayment>() {
        public PromisedPayment createFromParcel(Parcel source) {
            return new PromisedPayment(source);
        }

        public PromisedPayment[] newArray(int size) {
            return new PromisedPayment[size];
        }
    };

    public BigDecimal getSum() {
        return sum;
    }

    public BigDecimal getCost() {
        return cost;
    }

    @Override
    public String toString() {
        return "PromisedPayment{" +
                "sum=" + sum +
                ", cost=" + cost +
                '}';
    }
}
