/*
 * Holds a cashback total, the date the cashback history starts from, and a list of history payment
 * items, and carries them between Android components as a Parcelable. The parcel constructor reads
 * the fields in the same order writeToParcel writes them: double, serializable date, then typed
 * list. The history getter never returns null and substitutes an empty list when none was set.
 */
package ru.vk.mobile.models.payment.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import ru.dalnono.mlknetwork.api.payment.entity.HistoryPaymentItem;

public class CashbackInfo implements Parcelable {

    public static final String CASHBACK_KEY = "Cashback VKontakte";

    private double totalCashback;
    private Date startHistoryDate;

    private List<HistoryPaymentItem> cashbackHistoryList;

    public CashbackInfo() {
    }

    /**
     * Reads must follow the exact write order of writeToParcel, because a Parcel is a flat byte
     * stream; swapping two reads would decode one field's bytes as another.
     */
    protected CashbackInfo(Parcel in) {
        totalCashback = in.readDouble();
        startHistoryDate = (Date) in.readSerializable();
        cashbackHistoryList = in.createTypedArrayList(HistoryPaymentItem.CREATOR);
    }

    public double getTotalCashback() {
        return totalCashback;
    }

    public void setTotalCashback(double totalCashback) {
        this.totalCashback = totalCashback;
    }

    public Date getStartHistoryDate() {
        return startHistoryDate;
    }

    public void setStartHistoryDate(Date startHistoryDate) {
        this.startHistoryDate = startHistoryDate;
    }

    public List<HistoryPaymentItem> getCashbackHistoryList() {
        // A null list is shown to callers as Collections.emptyList(), which is immutable, so
        // callers must not try to add to the returned list in that case.
        return cashbackHistoryList == null ? Collections.emptyList() : cashbackHistoryList;
    }

    public void setCashbackHistoryList(List<HistoryPaymentItem> cashbackHistoryList) {
        this.cashbackHistoryList = cashbackHistoryList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(totalCashback);
        dest.writeSerializable(startHistoryDate);
        // A null list is written as a null marker, and createTypedArrayList then reads it back as
        // null, which the getter hides again.
        dest.writeTypedList(cashbackHistoryList);
    }

    public static final Creator<CashbackInfo> CREATOR = new Creator<CashbackInfo>() {
        @Override
        public CashbackInfo createFromParcel(Parcel in) {
            return new CashbackInfo(in);
        }

        @Override
        public CashbackInfo[] newArray(int size) {
            return new CashbackInfo[size];
        }
    };

    @Override
    public String toString() {
        return "CashbackInfo{" +
                "totalCashback=" + totalCashback +
                ", startHistoryDate=" + startHistoryDate +
                ", cashbackHistoryList=" + cashbackHistoryList +
                '}';
    }
}
