/*
 * Reports whether a card is still on registration, together with a minimum and a maximum amount,
 * and can be passed through a Parcel. The only declared constructor is the protected Parcel one,
 * which reads the flag and both amounts in the order writeToParcel writes them.
 */
package ru.dalnono.mlknetwork.api.unipay.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class CheckCardRegistrationFinishResponse implements Parcelable {

    private boolean hasCardOnRegistration;
    private BigDecimal minAmount;
    private BigDecimal maxAmount;

    public boolean isHasCardOnRegistration() {
        return hasCardOnRegistration;
    }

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
        // The flag travels as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.hasCardOnRegistration ? (byte) 1 : (byte) 0);
        // Amounts are written as Serializable, so null amounts survive the round trip and come
        // back null.
        dest.writeSerializable(this.minAmount);
        dest.writeSerializable(this.maxAmount);
    }

    protected CheckCardRegistrationFinishResponse(Parcel in) {
        this.hasCardOnRegistration = in.readByte() != 0;
        this.minAmount = (BigDecimal) in.readSerializable();
        this.maxAmount = (BigDecimal) in.readSerializable();
    }

    public static final Parcelable.Creator<CheckCardRegistrationFinishResponse> CREATOR = new Parcelable.Creator<CheckCardRegistrationFinishResponse>() {
        @Override
        public CheckCardRegistrationFinishResponse createFromParcel(Parcel source) {
            return new CheckCardRegistrationFinishResponse(source);
        }

        @Override
        public CheckCardRegistrationFinishResponse[] newArray(int size) {
            return new CheckCardRegistrationFinishResponse[size];
        }
    };

    @Override
    public String toString() {
        return "CheckCardRegistrationFinishResponse{" +
                "hasCardOnRegistration=" + hasCardOnRegistration +
                ", minAmount=" + minAmount +
                ", maxAmount=" + maxAmount +
                '}';
    }
}
