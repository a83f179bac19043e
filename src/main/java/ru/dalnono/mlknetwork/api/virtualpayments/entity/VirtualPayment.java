/*
 * Describes one virtual payment with an amount, an expiry date and a date. Gson fills it from
 * JSON, and it can travel through an Android Parcel. There are no setters, so the fields are only
 * set by reflection-based mapping or by the Parcel constructor.
 */
package ru.dalnono.mlknetwork.api.virtualpayments.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class VirtualPayment implements Parcelable {

    private BigDecimal amount;
    /**
     * The JSON key is expDate, while the Java field is expireDate. Renaming the annotation value
     * would leave this field null.
     */
    @SerializedName(value = "expDate")
    private String expireDate;
    private String date;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // amount, expireDate and date are written in this order, and the Parcel constructor must
        // read them back in the same order.
        dest.writeSerializable(this.amount);
        dest.writeString(this.expireDate);
        dest.writeString(this.date);
    }

    public VirtualPayment() {

    }

    /**
     * A missing amount reads as zero here. toString and writeToParcel use the raw field, so a null
     * amount still shows as null there.
     */
    public BigDecimal getAmount() {
        return amount == null ? BigDecimal.ZERO : amount;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getDate() {
        return date;
    }

    private VirtualPayment(Parcel in) {
        this.amount = (BigDecimal) in.readSerializable();
        this.expireDate = in.readString();
        this.date = in.readString();
    }

    public static final Parcelable.Creator<VirtualPayment> CREATOR = new Parcelable.Creator<VirtualPayment>() {
        public VirtualPayment createFromParcel(Parcel source) {
            return new VirtualPayment(source);
        }

        public VirtualPayment[] newArray(int size) {
            return new VirtualPayment[size];
        }
    };

    @Override
    public String toString() {
        return "VirtualPayment{" +
                "amount=" + amount +
                ", expireDate='" + expireDate + '\'' +
                ", date='" + date + '\'' +
                '}';
    }
}
