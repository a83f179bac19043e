/*
 * Holds one automatic-payment setup as plain data: an id, a target, an amount, a threshold, a
 * display name, the card it uses, alert settings and a boolean isPaymentForMyNumber flag.
 * Instances cross Android component boundaries through the Parcelable pair below, and the write
 * order and read order must match field for field. equals and hashCode use all nine fields, so two
 * copies are equal only if every value matches. toString prints only the id, name and target.
 */
package ru.dalnono.mlknetwork.api.unipay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class AutoPayments implements Parcelable, IUnipayItem {

    /**
     * Android finds this static CREATOR by reflection to rebuild instances, and createFromParcel
     * hands off to the protected Parcel constructor.
     */
    public static final Creator<AutoPayments> CREATOR = new Creator<AutoPayments>() {
        @Override
        public AutoPayments createFromParcel(Parcel in) {
            return new AutoPayments(in);
        }

        @Override
        public AutoPayments[] newArray(int size) {
            return new AutoPayments[size];
        }
    };
    private String apsId;
    private String target;
    private BigDecimal amount;
    private BigDecimal threshold;
    private String name;
    private String cardName;
    private String cardId;
    private boolean isPaymentForMyNumber;
    private String alerts;

    public AutoPayments() {
    }

    /**
     * Reads in the exact order writeToParcel writes: two strings, two BigDecimals, three strings,
     * one byte, then one string. Moving any line shifts every later field onto the wrong data.
     */
    protected AutoPayments(Parcel in) {
        apsId = in.readString();
        target = in.readString();
        // The BigDecimal goes through Java serialization, so a null amount comes back as null and
        // the scale is kept, for example 10.50 stays 10.50.
        amount = (BigDecimal) in.readSerializable();
        threshold = (BigDecimal) in.readSerializable();
        name = in.readString();
        cardName = in.readString();
        cardId = in.readString();
        // The boolean travels as a byte, 1 for true and 0 for false; any non-zero byte reads back
        // as true.
        isPaymentForMyNumber = in.readByte() != 0;
        alerts = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(apsId);
        dest.writeString(target);
        dest.writeSerializable(amount);
        dest.writeSerializable(threshold);
        dest.writeString(name);
        dest.writeString(cardName);
        dest.writeString(cardId);
        dest.writeByte((byte) (isPaymentForMyNumber ? 1 : 0));
        dest.writeString(alerts);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public String getApsId() {
        return apsId;
    }

    public String getTarget() {
        return target;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getThreshold() {
        return threshold;
    }

    public String getName() {
        return name;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardId() {
        return cardId;
    }

    public boolean isPaymentForMyNumber() {
        return isPaymentForMyNumber;
    }

    public String getAlerts() {
        return alerts;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AutoPayments that = (AutoPayments) o;

        // The primitive flag is compared directly. Each object field after it uses the null-safe
        // pattern, where two nulls count as equal and a null never equals a non-null.
        if (isPaymentForMyNumber != that.isPaymentForMyNumber) return false;
        if (apsId != null ? !apsId.equals(that.apsId) : that.apsId != null) return false;
        if (target != null ? !target.equals(that.target) : that.target != null) return false;
        // BigDecimal.equals also compares scale, so amounts 10.0 and 10.00 make two otherwise
        // identical objects unequal.
        if (amount != null ? !amount.equals(that.amount) : that.amount != null) return false;
        if (threshold != null ? !threshold.equals(that.threshold) : that.threshold != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (cardName != null ? !cardName.equals(that.cardName) : that.cardName != null)
            return false;
        if (cardId != null ? !cardId.equals(that.cardId) : that.cardId != null) return false;
        return !(alerts != null ? !alerts.equals(that.alerts) : that.alerts != null);

    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, folding each in with the multiplier 31
        // and using 0 for null, so equal objects always get equal hashes.
        int result = apsId != null ? apsId.hashCode() : 0;
        result = 31 * result + (target != null ? target.hashCode() : 0);
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (threshold != null ? threshold.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (cardName != null ? cardName.hashCode() : 0);
        result = 31 * result + (cardId != null ? cardId.hashCode() : 0);
        // The boolean adds 1 for true and 0 for false.
        result = 31 * result + (isPaymentForMyNumber ? 1 : 0);
        result = 31 * result + (alerts != null ? alerts.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AutoPayments{" +
                "apsId='" + apsId + '\'' +
                ", name='" + name + '\'' +
                ", target='" + target + '\'' +
                '}';
    }
}
