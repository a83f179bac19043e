/*
 * Carries the phone number and scratch card pin for a scratch card payment and can be passed
 * between Android components as a Parcelable. pay(phone, pin) fills both fields, while the
 * no-argument constructor leaves them null.
 */
package ru.dalnono.mlknetwork.api.payment.body;

import android.os.Parcel;
import android.os.Parcelable;

public class PayByScratchCardRequestForm implements Parcelable {
    public static final Creator<PayByScratchCardRequestForm> CREATOR = new Creator<PayByScratchCardRequestForm>() {
        @Override
        public PayByScratchCardRequestForm createFromParcel(Parcel in) {
            return new PayByScratchCardRequestForm(in);
        }

        @Override
        public PayByScratchCardRequestForm[] newArray(int size) {
            return new PayByScratchCardRequestForm[size];
        }
    };

    private String phoneNumber;

    private String pin;

    public PayByScratchCardRequestForm() {
    }

    public static PayByScratchCardRequestForm pay(String phone, String pin) {
        PayByScratchCardRequestForm form = new PayByScratchCardRequestForm();
        form.phoneNumber = phone;
        form.pin = pin;
        return form;
    }

    /**
     * Reads phoneNumber and then pin, matching the order writeToParcel writes them.
     */
    protected PayByScratchCardRequestForm(Parcel in) {
        phoneNumber = in.readString();
        pin = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneNumber);
        dest.writeString(pin);
    }
}
