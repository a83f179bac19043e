/*
 * Carries one amount in a report response and passes it through a Parcel as a serialized
 * BigDecimal.
 */
package ru.dalnono.mlknetwork.api.reports.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class DetailedReportsResponse implements Parcelable {

    /**
     * Reads back the single value that writeToParcel writes, so a null amount comes back as null.
     */
    protected DetailedReportsResponse(Parcel in) {
        amount = (BigDecimal) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(amount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DetailedReportsResponse> CREATOR = new Creator<DetailedReportsResponse>() {
        @Override
        public DetailedReportsResponse createFromParcel(Parcel in) {
            return new DetailedReportsResponse(in);
        }

        @Override
        public DetailedReportsResponse[] newArray(int size) {
            return new DetailedReportsResponse[size];
        }
    };

    private BigDecimal amount;

    public DetailedReportsResponse() {
    }

    /**
     * A missing amount reads as zero, so callers can add it without a null check.
     */
    public BigDecimal getAmount() {
        return amount == null ? BigDecimal.ZERO : amount;
    }
}
