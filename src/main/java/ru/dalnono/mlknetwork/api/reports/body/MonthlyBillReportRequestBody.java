/*
 * Carries the email and format for turning on the monthly bill report, and Gson serializes it to
 * JSON by field name. create() fills both fields on a fresh instance. checkMode starts as the
 * string "false" and changes only when the object is restored from a parcel.
 */
package ru.dalnono.mlknetwork.api.reports.body;

import android.os.Parcel;
import android.os.Parcelable;

public class MonthlyBillReportRequestBody implements Parcelable {

    /**
     * Held as the string "false" rather than a boolean, so the JSON carries it as a string value.
     */
    private String checkMode = "false";
    private String format;
    private String email;

    public MonthlyBillReportRequestBody() {
    }

    /**
     * The order must match writeToParcel: checkMode, format, email.
     */
    protected MonthlyBillReportRequestBody(Parcel parcel) {
        checkMode = parcel.readString();
        format = parcel.readString();
        email = parcel.readString();
    }

    /**
     * Takes format first and email second, the reverse of the field order, so swapped arguments
     * compile without any warning.
     */
    public static MonthlyBillReportRequestBody create(String format, String email) {
        MonthlyBillReportRequestBody body = new MonthlyBillReportRequestBody();
        body.email = email;
        body.format = format;
        return body;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(checkMode);
        parcel.writeString(format);
        parcel.writeString(email);
    }

    public static final Creator<MonthlyBillReportRequestBody> CREATOR = new Creator<MonthlyBillReportRequestBody>() {
        @Override
        public MonthlyBillReportRequestBody createFromParcel(Parcel parcel) {
            return new MonthlyBillReportRequestBody(parcel);
        }

        @Override
        public MonthlyBillReportRequestBody[] newArray(int size) {
            return new MonthlyBillReportRequestBody[size];
        }
    };
}
