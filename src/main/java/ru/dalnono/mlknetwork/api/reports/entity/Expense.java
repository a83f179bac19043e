package ru.dalnono.mlknetwork.api.reports.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * One expense line of a group: its text and amount.
 */
public class Expense implements Parcelable {

    private BigDecimal amount;
    private String definition;

    public Expense() {
    }

    protected Expense(Parcel in) {
        amount = (BigDecimal) in.readSerializable();
        definition = in.readString();
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getDefinition() {
        return definition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(amount);
        dest.writeString(definition);
    }

    public static final Creator<Expense> CREATOR = new Creator<Expense>() {
        @Override
        public Expense createFromParcel(Parcel in) {
            return new Expense(in);
        }

        @Override
        public Expense[] newArray(int size) {
            return new Expense[size];
        }
    };
}
