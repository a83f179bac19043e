/*
 * Builds the JSON body for ordering a detailed report. create() starts an empty instance, and
 * chained setters fill in the email, the format and the dd.MM.yyyy period bounds. It is also
 * Parcelable, writing and reading its four strings in one fixed order.
 */
package ru.dalnono.mlknetwork.api.reports.body;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DetailedReportsRequestBody implements Parcelable {

    /**
     * Shared day.month.year pattern: day 5 of month 3 is written as "05.03." followed by the
     * four-digit year.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy");

    private String email;
    private String format;
    private String dateFrom;
    private String dateTo;

    /**
     * Private, so instances come only from create() or the parcel constructor.
     */
    private DetailedReportsRequestBody() {
    }

    public static DetailedReportsRequestBody create() {
        return new DetailedReportsRequestBody();
    }

    public DetailedReportsRequestBody email(String email) {
        this.email = email;
        return this;
    }

    public DetailedReportsRequestBody format(String format) {
        this.format = format;
        return this;
    }

    /**
     * A null bound keeps the earlier value, which may itself be null, instead of clearing it, so
     * either end can be set on its own.
     */
    public DetailedReportsRequestBody forDates(Date from, Date to) {
        if (from != null) {
            dateFrom = DATE_FORMAT.format(from);
        }
        if (to != null) {
            dateTo = DATE_FORMAT.format(to);
        }
        return this;
    }

    /**
     * Reads the fields in the order writeToParcel writes them. Changing one side without the other
     * mixes up the values.
     */
    protected DetailedReportsRequestBody(Parcel parcel) {
        email = parcel.readString();
        format = parcel.readString();
        dateFrom = parcel.readString();
        dateTo = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(email);
        parcel.writeString(format);
        parcel.writeString(dateFrom);
        parcel.writeString(dateTo);
    }

    public static final Creator<DetailedReportsRequestBody> CREATOR = new Creator<DetailedReportsRequestBody>() {
        @Override
        public DetailedReportsRequestBody createFromParcel(Parcel parcel) {
            return new DetailedReportsRequestBody(parcel);
        }

        @Override
        public DetailedReportsRequestBody[] newArray(int size) {
            return new DetailedReportsRequestBody[size];
        }
    };
}
