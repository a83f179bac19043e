/*
 * Holds the smallest and largest amounts the payment form accepts, as returned by
 * getPaymentFormInfo, and can be passed between Android components as a Parcelable. Nothing here
 * checks that the minimum is not above the maximum.
 */
package ru.dalnono.mlknetwork.api.payment.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class PaymentFormInfo implements Parcelable {
    public static final Creator<PaymentFormInfo> CREATOR = new Creator<PaymentFormInfo>() {
        @Override
        public PaymentFormInfo createFromParcel(Parcel in) {
            return new PaymentFormInfo(in);
        }

        @Override
        public PaymentFormInfo[] newArray(int size) {
            return new PaymentFormInfo[size];
        }
    };

    private BigDecimal minAmount;
    private BigDecimal maxAmount;

    public PaymentFormInfo() {
    }

    protected PaymentFormInfo(Parcel in) {
        // Both bounds cross the parcel as Serializable values, minimum first, matching
        // writeToParcel.
        minAmount = (BigDecimal) in.readSerializable();
        maxAmount = (BigDecimal) in.readSerializable();
    }

    /**
     * Unlike HistoryPaymentItem.getAmount, no default is applied, so a missing bound comes back as
     * null.
     */
    public BigDecimal getMinAmount() {
        return minAmount;
    }

    public BigDecimal getMaxAmount() {
        return maxAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(minAmount);
        dest.writeSerializable(maxAmount);
    }

    @Override
    public String toString() {
        return "PaymentFormInfo{" +
                "minAmount=" + minAmount +
                ", maxAmount=" + maxAmount +
                '}';
    }
}
