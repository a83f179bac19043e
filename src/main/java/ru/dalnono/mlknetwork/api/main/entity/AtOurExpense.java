package ru.dalnono.mlknetwork.api.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * The subscriber's balance.
 */
public class AtOurExpense implements Parcelable {

    private BigDecimal balance;

    public AtOurExpense() {
    }

    protected AtOurExpense(Parcel in) {
        balance = (BigDecimal) in.readSerializable();
    }

    public BigDecimal getBalance() {
        return balance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(balance);
    }

    public static final Creator<AtOurExpense> CREATOR = new Creator<AtOurExpense>() {
        @Override
        public AtOurExpense createFromParcel(Parcel in) {
            return new AtOurExpense(in);
        }

        @Override
        public AtOurExpense[] newArray(int size) {
            return new AtOurExpense[size];
        }
    };

    @Override
    public String toString() {
        return "AtOurExpense{balance=" + balance + '}';
    }
}
