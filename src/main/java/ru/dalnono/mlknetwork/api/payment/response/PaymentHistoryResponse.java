/*
 * Holds the list of past payments decoded from the "payments" JSON key and lets it travel between
 * Android components as a Parcelable. The parcel constructor and writeToParcel both handle the
 * list as a typed list through HistoryPaymentItem.CREATOR, so the two must stay matched.
 */
package ru.dalnono.mlknetwork.api.payment.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import ru.dalnono.mlknetwork.api.payment.entity.HistoryPaymentItem;

import com.google.gson.annotations.SerializedName;

public class PaymentHistoryResponse implements Parcelable {

    @SerializedName(value = "payments")
    private List<HistoryPaymentItem> historyList;

    public PaymentHistoryResponse() {
    }

    protected PaymentHistoryResponse(Parcel parcel) {
        // createTypedArrayList gives null when a null list was written, and getHistoryList then
        // covers that case.
        historyList = parcel.createTypedArrayList(HistoryPaymentItem.CREATOR);
    }

    /**
     * Returns an immutable empty list when the response had no "payments" key, so callers can
     * iterate without a null check. Otherwise it returns the stored list itself, so changes made
     * through it change this response.
     */
    public List<HistoryPaymentItem> getHistoryList() {
        return historyList == null ? Collections.emptyList() : historyList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(historyList);
    }

    public static final Creator<PaymentHistoryResponse> CREATOR = new Creator<PaymentHistoryResponse>() {
        @Override
        public PaymentHistoryResponse createFromParcel(Parcel parcel) {
            return new PaymentHistoryResponse(parcel);
        }

        @Override
        public PaymentHistoryResponse[] newArray(int size) {
            return new PaymentHistoryResponse[size];
        }
    };

    @Override
    public String toString() {
        return "PaymentHistoryResponse{" +
               "historyList=" + historyList +
               '}';
    }
}
