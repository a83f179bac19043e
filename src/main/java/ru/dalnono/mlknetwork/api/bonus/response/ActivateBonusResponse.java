/*
 * Holds the result of a bonus activation: a monetary balance and two date strings, kept as
 * received without any parsing. Besides plain getters, it can be passed between Android components
 * as a Parcelable, which writes and reads the three fields in one fixed order.
 */
package ru.dalnono.mlknetwork.api.bonus.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class ActivateBonusResponse implements Parcelable {

    private BigDecimal balance;
    private String usingStartDate;
    private String usingEndDate;

    /**
     * Reads the fields in the same order writeToParcel writes them, so a new field must be added
     * at the same position in both methods.
     */
    protected ActivateBonusResponse(Parcel parcel) {
        // Parcel has no dedicated BigDecimal writer, so the balance travels as a Serializable and
        // is cast back here; a null balance comes back as null.
        balance = (BigDecimal) parcel.readSerializable();
        usingStartDate = parcel.readString();
        usingEndDate = parcel.readString();
    }

    public ActivateBonusResponse() {
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public String getUsingStartDate() {
        return usingStartDate;
    }

    public String getUsingEndDate() {
        return usingEndDate;
    }

    @Override
    public String toString() {
        return "ActivateBonusResponse{" +
                "balance=" + balance +
                ", usingStartDate='" + usingStartDate + '\'' +
                ", usingEndDate='" + usingEndDate + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable(balance);
        parcel.writeString(usingStartDate);
        parcel.writeString(usingEndDate);
    }

    public static final Parcelable.Creator<ActivateBonusResponse> CREATOR = new Creator<ActivateBonusResponse>() {

        @Override
        public ActivateBonusResponse createFromParcel(Parcel parcel) {
            return new ActivateBonusResponse(parcel);
        }

        @Override
        public ActivateBonusResponse[] newArray(int size) {
            return new ActivateBonusResponse[size];
        }
    };
}
