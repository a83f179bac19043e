/*
 * Holds a server reply with autopayment limits and a list of autopayments, filled by Gson from the
 * "params" and "autopays" keys, and can be passed through a Parcel. The Parcel constructor reads
 * fields in the same order writeToParcel writes them, limits first and the list second, so any new
 * field must be added at the same position in both.
 */
package ru.dalnono.mlknetwork.api.unipay.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import ru.dalnono.mlknetwork.api.unipay.entity.AutoPayments;
import ru.dalnono.mlknetwork.api.unipay.entity.limits.AutoPaymentsLimits;

import com.google.gson.annotations.SerializedName;

public class AutoPaymentsResponse implements Parcelable {
    @SerializedName(value = "params")
    private AutoPaymentsLimits limits;
    @SerializedName(value = "autopays")
    private List<AutoPayments> autoPaymentsList;

    public AutoPaymentsLimits getLimits() {
        return limits;
    }

    public List<AutoPayments> getAutoPaymentsList() {
        // A missing "autopays" key leaves the field null, and callers then get an immutable empty
        // list, so they must not add to the result.
        return autoPaymentsList == null ? Collections.<AutoPayments>emptyList() : autoPaymentsList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.limits, flags);
        dest.writeTypedList(this.autoPaymentsList);
    }

    public AutoPaymentsResponse() {
    }

    protected AutoPaymentsResponse(Parcel in) {
        this.limits = in.readParcelable(AutoPaymentsLimits.class.getClassLoader());
        // A null list written by writeTypedList comes back as null here, and the getter covers
        // that case.
        this.autoPaymentsList = in.createTypedArrayList(AutoPayments.CREATOR);
    }

    public static final Parcelable.Creator<AutoPaymentsResponse> CREATOR = new Parcelable.Creator<AutoPaymentsResponse>() {
        @Override
        public AutoPaymentsResponse createFromParcel(Parcel source) {
            return new AutoPaymentsResponse(source);
        }

        @Override
        public AutoPaymentsResponse[] newArray(int size) {
            return new AutoPaymentsResponse[size];
        }
    };

    @Override
    public String toString() {
        return "AutoPaymentsResponse{" +
                "limits=" + limits +
                ", autoPaymentsList=" + autoPaymentsList +
                '}';
    }
}
