/*
 * One entry of the payment history, holding an amount, a description and a date string, and it can
 * be passed between Android components as a Parcelable. The JSON key descr fills description
 * through Gson's SerializedName.
 */
package ru.dalnono.mlknetwork.api.payment.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class HistoryPaymentItem implements Parcelable {
    public static final Creator<HistoryPaymentItem> CREATOR = new Creator<HistoryPaymentItem>() {
        @Override
        public HistoryPaymentItem createFromParcel(Parcel in) {
            return new HistoryPaymentItem(in);
        }

        @Override
        public HistoryPaymentItem[] newArray(int size) {
            return new HistoryPaymentItem[size];
        }
    };

    private BigDecimal amount;
    @SerializedName("descr")
    private String description;
    private String date;

    public HistoryPaymentItem() {
    }

    protected HistoryPaymentItem(Parcel in) {
        amount = (BigDecimal) in.readSerializable();
        description = in.readString();
        date = in.readString();
    }

    public BigDecimal getAmount() {
        // A missing amount is reported as zero so callers can add it up without null checks; the
        // field itself stays null and is written to the parcel as null.
        return null == amount ? BigDecimal.ZERO : amount;
    }

    public String getDescription() {
        return description;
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
        dest.writeSerializable(amount);
        dest.writeString(description);
        dest.writeString(date);
    }

    @Override
    public String toString() {
        // Prints the raw field, so a missing amount shows as null here even though getAmount
        // returns zero.
        return "HistoryPaymentItem{" +
                "amount=" + amount +
                ", description='" + description + '\'' +
                ", date='" + date + '\'' +
                '}';
    }
}
