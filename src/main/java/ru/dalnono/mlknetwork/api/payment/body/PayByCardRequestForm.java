/*
 * Holds the fields of a card payment request and can be passed between Android components as a
 * Parcelable. A caller starts with pay(phone) and then chains amount, withCard and cardPayPin,
 * each of which sets one field and returns the same instance. Any field that is never set stays
 * null and is written to the parcel as null.
 */
package ru.dalnono.mlknetwork.api.payment.body;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class PayByCardRequestForm implements Parcelable {
    public static final Creator<PayByCardRequestForm> CREATOR = new Creator<PayByCardRequestForm>() {
        @Override
        public PayByCardRequestForm createFromParcel(Parcel in) {
            return new PayByCardRequestForm(in);
        }

        @Override
        public PayByCardRequestForm[] newArray(int size) {
            return new PayByCardRequestForm[size];
        }
    };

    private String checkMode;
    private String amount;
    private String payPin;
    private String target;
    private String cardId;


    public PayByCardRequestForm() {
        // checkMode is kept as the string "0" rather than a boolean, and every form built here,
        // including those from pay(), starts with it.
        checkMode = "0";
    }

    /**
     * Reads checkMode, amount, payPin, target, cardId in exactly the order writeToParcel writes
     * them; changing one side alone shifts every field.
     */
    protected PayByCardRequestForm(Parcel in) {
        checkMode = in.readString();
        amount = in.readString();
        payPin = in.readString();
        target = in.readString();
        cardId = in.readString();
    }

    /**
     * The phone number goes into target, and the remaining fields are left for the chained
     * setters.
     */
    public static PayByCardRequestForm pay(String phone) {
        PayByCardRequestForm form = new PayByCardRequestForm();
        form.target = phone;
        return form;
    }

    public PayByCardRequestForm amount(BigDecimal amount) {
        // The whole sum is sent, so 150.99 stays "150.99". A null amount throws.
        this.amount = amount.toPlainString();
        return this;
    }

    public PayByCardRequestForm withCard(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public PayByCardRequestForm cardPayPin(String pin) {
        payPin = pin;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(checkMode);
        dest.writeString(amount);
        dest.writeString(payPin);
        dest.writeString(target);
        dest.writeString(cardId);
    }
}
