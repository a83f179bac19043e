/*
 * Builds the JSON body for a one-off monthly report: create() and the chained setters fill in
 * docType, email and the month. Gson sends docType as "type" and reportDate as "dateReport".
 * checkMode starts as the string "false". The class is Parcelable and writes its four strings in a
 * fixed order that the parcel constructor reads back.
 */
package ru.dalnono.mlknetwork.api.reports.body;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class SingleMonthReportRequestBody implements Parcelable {

    /**
     * Month-and-year pattern: a date in the seventh month becomes "07." followed by the four-digit
     * year, and the day is dropped.
     */
    private static final SimpleDateFormat REPORT_FORMAT = new SimpleDateFormat("MM.yyyy");
    private String checkMode = "false";

    /**
     * The JSON key is "type", not the field name.
     */
    @SerializedName(value = "type")
    private String docType;
    private String email;

    @SerializedName(value = "dateReport")
    private String reportDate;

    /**
     * Reads in the same order writeToParcel writes: checkMode, docType, email, reportDate.
     */
    protected SingleMonthReportRequestBody(Parcel parcel) {
        checkMode = parcel.readString();
        docType = parcel.readString();
        email = parcel.readString();
        reportDate = parcel.readString();
    }

    public static SingleMonthReportRequestBody create() {
        return new SingleMonthReportRequestBody();
    }

    public SingleMonthReportRequestBody() {
    }

    public SingleMonthReportRequestBody docType(String docType) {
        this.docType = docType;
        return this;
    }

    public SingleMonthReportRequestBody email(String email) {
        this.email = email;
        return this;
    }

    /**
     * The date must be non-null, because formatting a null Date throws. This differs from
     * DetailedReportsRequestBody.forDates, which skips null bounds.
     */
    public SingleMonthReportRequestBody reportDate(Date date) {
        this.reportDate = REPORT_FORMAT.format(date);
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(checkMode);
        parcel.writeString(docType);
        parcel.writeString(email);
        parcel.writeString(reportDate);
    }

    public static final Creator<SingleMonthReportRequestBody> CREATOR = new Creator<SingleMonthReportRequestBody>() {
        @Override
        public SingleMonthReportRequestBody createFromParcel(Parcel parcel) {
            return new SingleMonthReportRequestBody(parcel);
        }

        @Override
        public SingleMonthReportRequestBody[] newArray(int size) {
            return new SingleMonthReportRequestBody[size];
        }
    };

    @Override
    public String toString() {
        return "SingleMonthReportRequestBody{" +
               "checkMode='" + checkMode + '\'' +
               ", docType='" + docType + '\'' +
               ", email='" + email + '\'' +
               ", reportDate='" + reportDate + '\'' +
               '}';
    }
}
