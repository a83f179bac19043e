/*
 * Combines payment form info with an auto-payments response and carries both as a Parcelable. The
 * query methods delegate to the auto-payments response and treat a missing response as no
 * auto-payments, no active cards and no default card. Either field may be null. writeParcelable
 * and readParcelable handle null, so a partly filled object survives a round trip through a
 * Parcel. The parcel layout is form info first, then the auto-payments response.
 */
package ru.vk.mobile.models.payment.entity;

import android.os.Parcel;
import android.os.Parcelable;

import ru.vk.mobile.models.unipay.entity.AutoPaymentsComplicatedResponse;
import ru.dalnono.mlknetwork.api.payment.entity.PaymentFormInfo;
import ru.dalnono.mlknetwork.api.unipay.entity.BankCard;

public class PaymentFullInfo implements Parcelable {

    private PaymentFormInfo mFormInfo;
    private AutoPaymentsComplicatedResponse mAutoPaymentsComplicatedInfo;

    public PaymentFullInfo() {
    }

    public PaymentFormInfo getFormInfo() {
        return mFormInfo;
    }

    public void setFormInfo(PaymentFormInfo formInfo) {
        mFormInfo = formInfo;
    }

    public AutoPaymentsComplicatedResponse getAutoPaymentsComplicatedInfo() {
        return mAutoPaymentsComplicatedInfo;
    }

    public void setAutoPaymentsComplicatedInfo(AutoPaymentsComplicatedResponse autoPaymentsComplicatedInfo) {
        mAutoPaymentsComplicatedInfo = autoPaymentsComplicatedInfo;
    }

    /**
     * True only when the response is set, its auto-payments info is set, and that info's list has
     * at least one entry; any null link along the chain gives false instead of an exception.
     */
    public boolean hasAutoPayments() {
        return mAutoPaymentsComplicatedInfo != null
                && mAutoPaymentsComplicatedInfo.getAutoPaymentsInfo() != null
                && !mAutoPaymentsComplicatedInfo.getAutoPaymentsInfo().getAutoPaymentsList().isEmpty();
    }

    public boolean hasActiveCards() {
        return mAutoPaymentsComplicatedInfo != null && mAutoPaymentsComplicatedInfo.hasActiveCards();
    }

    public BankCard findDefaultCard() {
        // Returns null when no response is set; otherwise it returns whatever the response's own
        // lookup gives, which may also be null.
        return mAutoPaymentsComplicatedInfo != null ? mAutoPaymentsComplicatedInfo.findDefaultCard() : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mFormInfo, flags);
        dest.writeParcelable(mAutoPaymentsComplicatedInfo, flags);
    }

    /**
     * Each readParcelable gets the class loader of the expected type so the concrete class and its
     * CREATOR can be found; the order mirrors writeToParcel.
     */
    protected PaymentFullInfo(Parcel in) {
        mFormInfo = in.readParcelable(PaymentFormInfo.class.getClassLoader());
        mAutoPaymentsComplicatedInfo = in.readParcelable(AutoPaymentsComplicatedResponse.class.getClassLoader());
    }

    public static final Creator<PaymentFullInfo> CREATOR = new Creator<PaymentFullInfo>() {
        @Override
        public PaymentFullInfo createFromParcel(Parcel in) {
            return new PaymentFullInfo(in);
        }

        @Override
        public PaymentFullInfo[] newArray(int size) {
            return new PaymentFullInfo[size];
        }
    };

    @Override
    public String toString() {
        return "PaymentFullInfo{" +
                "mFormInfo=" + mFormInfo +
                ", mAutoPaymentsComplicatedInfo=" + mAutoPaymentsComplicatedInfo +
                '}';
    }
}
