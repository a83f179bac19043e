/*
 * Wraps the web address of the payment form that getPaymentFormUrl returns and can be passed
 * between Android components as a Parcelable.
 */
package ru.dalnono.mlknetwork.api.payment.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaymentFormUrl implements Parcelable {
    public static final Creator<PaymentFormUrl> CREATOR = new Creator<PaymentFormUrl>() {
        @Override
        public PaymentFormUrl createFromParcel(Parcel in) {
            return new PaymentFormUrl(in);
        }

        @Override
        public PaymentFormUrl[] newArray(int size) {
            return new PaymentFormUrl[size];
        }
    };

    /**
     * The JSON key url fills this field, so renaming the field does not change which key is read.
     */
    @SerializedName("url")
    private String webUrl;

    public PaymentFormUrl() {
    }

    protected PaymentFormUrl(Parcel in) {
        webUrl = in.readString();
    }

    /**
     * Returns null when the response carried no url key.
     */
    public String getWebUrl() {
        return webUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(webUrl);
    }

    @Override
    public String toString() {
        return "PaymentFormUrl{" +
                "webUrl='" + webUrl + '\'' +
                '}';
    }
}
