/*
 * Groups expense entries under a name, with a total, a percentage and a display colour int. The
 * fields can be filled from JSON or through the setters. The getters turn a null total or percent
 * into zero and a null list into an empty one. compareTo orders groups by total amount, largest
 * first, and the Parcelable methods write the fields in a fixed order.
 */
package ru.dalnono.mlknetwork.api.reports.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

public class ExpensesGroup implements Parcelable, Comparable<ExpensesGroup> {

    private BigDecimal totalAmount;
    private List<Expense> expenses;
    private BigDecimal percent;
    private String groupName;
    /**
     * A plain int, so it stays 0 unless set.
     */
    private int groupColor;

    public ExpensesGroup() {
    }

    /**
     * Reads in the order writeToParcel writes, and the list elements are rebuilt through
     * Expense.CREATOR.
     */
    protected ExpensesGroup(Parcel parcel) {
        totalAmount = (BigDecimal) parcel.readSerializable();
        expenses = parcel.createTypedArrayList(Expense.CREATOR);
        percent = (BigDecimal) parcel.readSerializable();
        groupName = parcel.readString();
        groupColor = parcel.readInt();
    }

    public BigDecimal getTotalAmount() {
        return totalAmount == null ? BigDecimal.ZERO : totalAmount;
    }

    /**
     * For a null list, returns an immutable empty list, so adding to it throws. Otherwise it
     * returns the stored list, so changes made through it change the group.
     */
    public List<Expense> getExpenses() {
        return expenses == null ? Collections.emptyList() : expenses;
    }

    /**
     * Like getTotalAmount, a null value reads as zero.
     */
    public BigDecimal getPercent() {
        return percent == null ? BigDecimal.ZERO : percent;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setPercent(BigDecimal percent) {
        this.percent = percent;
    }

    public void setExpenses(List<Expense> expenses) {
        this.expenses = expenses;
    }

    public int getGroupColor() {
        return groupColor;
    }

    public void setGroupColor(int groupColor) {
        this.groupColor = groupColor;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeSerializable(totalAmount);
        parcel.writeTypedList(expenses);
        parcel.writeSerializable(percent);
        parcel.writeString(groupName);
        parcel.writeInt(groupColor);
    }

    public static final Creator<ExpensesGroup> CREATOR = new Creator<ExpensesGroup>() {
        @Override
        public ExpensesGroup createFromParcel(Parcel parcel) {
            return new ExpensesGroup(parcel);
        }

        @Override
        public ExpensesGroup[] newArray(int size) {
            return new ExpensesGroup[size];
        }
    };

    @Override
    public String toString() {
        return "ExpensesGroup{" +
               "totalAmount=" + totalAmount +
               ", expenses=" + expenses +
               ", percent=" + percent +
               ", groupName=" + groupName +
               ", groupColor=" + groupColor +
               '}';
    }

    /**
     * Negates BigDecimal.compareTo so that sorting puts the largest total first. For totals 100
     * and 40 the comparison gives -1, which places 100 before 40. Null totals count as zero, and
     * scale is ignored, so 5.0 and 5.00 compare as equal.
     */
    @Override
    public int compareTo(ExpensesGroup other) {
        return - getTotalAmount().compareTo(other.getTotalAmount());
    }
}
