/*
 * Carries six BigDecimal values for automatic payments: a minimum, a maximum and a default for the
 * payment amount, and the same three for the threshold. The values can only be read through
 * getters; there are no setters. They go through a Parcel as Serializable values in a fixed order.
 * There is no equals or hashCode, so two instances compare by identity.
 */
package ru.dalnono.mlknetwork.api.unipay.entity.limits;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class AutoPaymentsLimits implements Parcelable {

    public static final Creator<AutoPaymentsLimits> CREATOR = new Creator<AutoPaymentsLimits>() {
        @Override
        public AutoPaymentsLimits createFromParcel(Parcel in) {
            return new AutoPaymentsLimits(in);
        }

        @Override
        public AutoPaymentsLimits[] newArray(int size) {
            return new AutoPaymentsLimits[size];
        }
    };
    private BigDecimal autopayMinAmount;
    private BigDecimal autopayMaxAmount;
    private BigDecimal autopayThresholdMinAmount;
    private BigDecimal autopayThresholdMaxAmount;
    private BigDecimal autopayDefaultAmount;
    private BigDecimal autopayThresholdDefaultAmount;

    public AutoPaymentsLimits() {
    }

    /**
     * Reads the six values in the same order writeToParcel writes them. Every entry is a
     * BigDecimal, so swapping two lines would not fail at the cast; it would silently exchange
     * values, say the minimum and the maximum.
     */
    protected AutoPaymentsLimits(Parcel in) {
        autopayMinAmount = (BigDecimal) in.readSerializable();
        autopayMaxAmount = (BigDecimal) in.readSerializable();
        autopayThresholdMinAmount = (BigDecimal) in.readSerializable();
        autopayThresholdMaxAmount = (BigDecimal) in.readSerializable();
        autopayDefaultAmount = (BigDecimal) in.readSerializable();
        autopayThresholdDefaultAmount = (BigDecimal) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value, null included, is written as Serializable, and the parcel constructor reads
        // it back unchanged.
        dest.writeSerializable(autopayMinAmount);
        dest.writeSerializable(autopayMaxAmount);
        dest.writeSerializable(autopayThresholdMinAmount);
        dest.writeSerializable(autopayThresholdMaxAmount);
        dest.writeSerializable(autopayDefaultAmount);
        dest.writeSerializable(autopayThresholdDefaultAmount);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public BigDecimal getAutopayMinAmount() {
        return autopayMinAmount;
    }

    public BigDecimal getAutopayMaxAmount() {
        return autopayMaxAmount;
    }

    public BigDecimal getAutopayThresholdMinAmount() {
        return autopayThresholdMinAmount;
    }

    public BigDecimal getAutopayThresholdMaxAmount() {
        return autopayThresholdMaxAmount;
    }

    public BigDecimal getAutopayDefaultAmount() {
        return autopayDefaultAmount;
    }

    public BigDecimal getAutopayThresholdDefaultAmount() {
        return autopayThresholdDefaultAmount;
    }

    @Override
    public String toString() {
        // Prints all six values, with a null value shown as "null".
        return "AutoPaymentsLimits{" +
                "autopayMinAmount=" + autopayMinAmount +
                ", autopayMaxAmount=" + autopayMaxAmount +
                ", autopayThresholdMinAmount=" + autopayThresholdMinAmount +
                ", autopayThresholdMaxAmount=" + autopayThresholdMaxAmount +
                ", autopayDefaultAmount=" + autopayDefaultAmount +
                ", autopayThresholdDefaultAmount=" + autopayThresholdDefaultAmount +
                '}';
    }
}
