/*
 * Holds five BigDecimal transaction limits: a per-transaction minimum and maximum, plus day, week
 * and month maximums. Each field has both a getter and a setter, so instances can be built and
 * changed in code. The class and every accessor are marked deprecated, so each caller compiles
 * with deprecation warnings. Parceling writes the five values as Serializable in field order, and
 * toString lists all of them. There is no equals or hashCode.
 */
package ru.dalnono.mlknetwork.api.unipay.entity.limits;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

@Deprecated
public class BankCardsLimits implements Parcelable {
    public static final Creator<BankCardsLimits> CREATOR = new Creator<BankCardsLimits>() {
        @Override
        public BankCardsLimits createFromParcel(Parcel in) {
            return new BankCardsLimits(in);
        }

        @Override
        public BankCardsLimits[] newArray(int size) {
            return new BankCardsLimits[size];
        }
    };
    private BigDecimal minTransactionAmount;
    private BigDecimal transactionMaxAmount;
    private BigDecimal dayMaxAmount;
    private BigDecimal weekMaxAmount;
    private BigDecimal monthMaxAmount;

    public BankCardsLimits() {
    }

    /**
     * Must follow writeToParcel's order. All five values are BigDecimal, so a mismatch would not
     * fail at the cast; it would put values into the wrong fields.
     */
    protected BankCardsLimits(Parcel in) {
        minTransactionAmount = (BigDecimal) in.readSerializable();
        transactionMaxAmount = (BigDecimal) in.readSerializable();
        dayMaxAmount = (BigDecimal) in.readSerializable();
        weekMaxAmount = (BigDecimal) in.readSerializable();
        monthMaxAmount = (BigDecimal) in.readSerializable();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(minTransactionAmount);
        dest.writeSerializable(transactionMaxAmount);
        dest.writeSerializable(dayMaxAmount);
        dest.writeSerializable(weekMaxAmount);
        dest.writeSerializable(monthMaxAmount);
    }

    @Deprecated
    public BigDecimal getMinTransactionAmount() {
        return minTransactionAmount;
    }

    @Deprecated
    public BigDecimal getTransactionMaxAmount() {
        return transactionMaxAmount;
    }

    @Deprecated
    public BigDecimal getDayMaxAmount() {
        return dayMaxAmount;
    }

    @Deprecated
    public BigDecimal getWeekMaxAmount() {
        return weekMaxAmount;
    }

    @Deprecated
    public BigDecimal getMonthMaxAmount() {
        return monthMaxAmount;
    }

    /**
     * The setters accept null; writeToParcel passes it through and the parcel constructor reads it
     * back as null.
     */
    @Deprecated
    public void setMinTransactionAmount(BigDecimal minTransactionAmount) {
        this.minTransactionAmount = minTransactionAmount;
    }

    @Deprecated
    public void setTransactionMaxAmount(BigDecimal transactionMaxAmount) {
        this.transactionMaxAmount = transactionMaxAmount;
    }

    @Deprecated
    public void setDayMaxAmount(BigDecimal dayMaxAmount) {
        this.dayMaxAmount = dayMaxAmount;
    }

    @Deprecated
    public void setWeekMaxAmount(BigDecimal weekMaxAmount) {
        this.weekMaxAmount = weekMaxAmount;
    }

    @Deprecated
    public void setMonthMaxAmount(BigDecimal monthMaxAmount) {
        this.monthMaxAmount = monthMaxAmount;
    }

    @Override
    public String toString() {
        // Prints all five limits, with a null value shown as "null".
        return "BankCardsLimits{" +
                "minTransactionAmount=" + minTransactionAmount +
                ", transactionMaxAmount=" + transactionMaxAmount +
                ", dayMaxAmount=" + dayMaxAmount +
                ", weekMaxAmount=" + weekMaxAmount +
                ", monthMaxAmount=" + monthMaxAmount +
                '}';
    }
}
