/*
 * Wraps the single email address sent as the JSON body when an ordered detailed report is resent,
 * and can be passed between components as a Parcelable.
 */
package ru.dalnono.mlknetwork.api.reports.body;

import android.os.Parcel;
import android.os.Parcelable;

public class ResendDetailedReportRequestBody implements Parcelable {

    private String email;

    public ResendDetailedReportRequestBody() {
    }

    /**
     * Builds the body in one call, whereas the public no-argument constructor leaves email null.
     */
    public static ResendDetailedReportRequestBody create(String email) {
        ResendDetailedReportRequestBody body = new ResendDetailedReportRequestBody();
        body.email = email;
        return body;
    }

    /**
     * Reads back the one string that writeToParcel writes.
     */
    protected ResendDetailedReportRequestBody(Parcel parcel) {
        email = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(email);
    }

    public static final Creator<ResendDetailedReportRequestBody> CREATOR = new Creator<ResendDetailedReportRequestBody>() {
        @Override
        public ResendDetailedReportRequestBody createFromParcel(Parcel parcel) {
            return new ResendDetailedReportRequestBody(parcel);
        }

        @Override
        public ResendDetailedReportRequestBody[] newArray(int size) {
            return new ResendDetailedReportRequestBody[size];
        }
    };
}
