/*
 * Holds summary history info plus a list of history payment items that callers fill page by page.
 * They either reset it with replaceHistoryPaymentItems or extend it with addHistoryPaymentItems,
 * both through ListUtils. The list object held in the field is passed to ListUtils rather than
 * reassigned, so a reference obtained from the getter keeps seeing later changes. It is a
 * Parcelable: info is written first, then the items.
 */
package ru.vk.mobile.models.payment.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import ru.dalnono.mlknetwork.api.payment.entity.HistoryPaymentInfo;
import ru.dalnono.mlknetwork.api.payment.entity.HistoryPaymentItem;

import unnamed.ListUtils;

public class PaymentHistory implements Parcelable {

    private HistoryPaymentInfo historyPaymentInfo;
    /**
     * Starts as an empty ArrayList so a default-constructed instance has a list that ListUtils can
     * work on.
     */
    private List<HistoryPaymentItem> historyPaymentItems = new ArrayList<>();

    public PaymentHistory() {
    }

    protected PaymentHistory(Parcel in) {
        historyPaymentInfo = in.readParcelable(HistoryPaymentInfo.class.getClassLoader());
        // Replaces the initial list with a new one built from the parcel, in the same order
        // writeToParcel used.
        historyPaymentItems = in.createTypedArrayList(HistoryPaymentItem.CREATOR);
    }

    public HistoryPaymentInfo getHistoryPaymentInfo() {
        return historyPaymentInfo;
    }

    public void setHistoryPaymentInfo(HistoryPaymentInfo historyPaymentInfo) {
        this.historyPaymentInfo = historyPaymentInfo;
    }

    public List<HistoryPaymentItem> getHistoryPaymentItems() {
        // Returns the live internal list, not a copy; changes made through it change this object.
        return historyPaymentItems;
    }

    public void replaceHistoryPaymentItems(List<HistoryPaymentItem> items) {
        // The field keeps pointing to the same list instance, so earlier getter results stay in
        // sync with the new contents.
        ListUtils.replace(historyPaymentItems, items);
    }

    public void addHistoryPaymentItems(List<HistoryPaymentItem> items) {
        ListUtils.addAll(historyPaymentItems, items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(historyPaymentInfo, flags);
        dest.writeTypedList(historyPaymentItems);
    }

    public static final Creator<PaymentHistory> CREATOR = new Creator<PaymentHistory>() {
        @Override
        public PaymentHistory createFromParcel(Parcel in) {
            return new PaymentHistory(in);
        }

        @Override
        public PaymentHistory[] newArray(int size) {
            return new PaymentHistory[size];
        }
    };

    @Override
    public String toString() {
        return "PaymentHistory{" +
                "historyPaymentInfo=" + historyPaymentInfo +
                ", historyPaymentItems=" + historyPaymentItems +
                '}';
    }
}
