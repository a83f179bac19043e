/*
 * Holds the server's limits and defaults for ordering a detailed report: an amount, a maximum span
 * in months, an email and four dd.MM.yyyy date strings. When a date string is null or empty, its
 * getter computes a fallback from the current time, so callers get a range even from a sparse
 * response. A string that cannot be parsed gives null instead. Amount and maxMonthDuration are
 * parcelled as Serializable so that null values survive the trip.
 */
package ru.dalnono.mlknetwork.api.reports.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DetailedReportOrderInfo implements Parcelable {

    /**
     * dd.MM.yyyy pattern that every date getter uses through parseDate.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy");
    private BigDecimal amount;
    private Integer maxMonthDuration;
    private String email;
    private String maxDate;
    private String minDate;
    private String minDefaultDate;
    private String maxDefaultDate;

    public DetailedReportOrderInfo() {
    }

    /**
     * Reads in the order writeToParcel writes, and readSerializable restores null for a missing
     * amount or duration.
     */
    protected DetailedReportOrderInfo(Parcel parcel) {
        amount = (BigDecimal) parcel.readSerializable();
        maxMonthDuration = (Integer) parcel.readSerializable();
        email = parcel.readString();
        maxDate = parcel.readString();
        minDate = parcel.readString();
        minDefaultDate = parcel.readString();
        maxDefaultDate = parcel.readString();
    }

    /**
     * Falls back to the current moment when maxDate is missing.
     */
    public Date getMaxDate() {
        return !TextUtils.isEmpty(maxDate) ? parseDate(maxDate, DATE_FORMAT) : new Date();
    }

    /**
     * Without a minDate string, the lower bound is today minus maxMonthDuration months plus one
     * day, and a null duration counts as one month. For example, with a duration of 3 and today
     * the 15th of month 6, the result is the 16th of month 3, keeping the current time of day.
     */
    public Date getMinDate() {
        Date minDate;
        if (!TextUtils.isEmpty(this.minDate)) {
            minDate = parseDate(this.minDate, DATE_FORMAT);
        } else {
            Calendar calendar = Calendar.getInstance();
            int offset = maxMonthDuration == null ? 1 : maxMonthDuration;
            calendar.add(Calendar.MONTH, offset * -1);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            minDate = calendar.getTime();
        }
        return minDate;
    }

    /**
     * Without a string, returns the first day of the current month. Only the day field is reset,
     * so the current time of day remains.
     */
    public Date getMinDefaultDate() {
        Date lastMonth;
        if (!TextUtils.isEmpty(minDefaultDate)) {
            lastMonth = parseDate(minDefaultDate, DATE_FORMAT);
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            lastMonth = calendar.getTime();
        }
        return lastMonth;
    }

    /**
     * Falls back to the current moment when maxDefaultDate is missing.
     */
    public Date getMaxDefaultDate() {
        return !TextUtils.isEmpty(maxDefaultDate) ? parseDate(maxDefaultDate, DATE_FORMAT) : new Date();
    }

    /**
     * Catches any exception, such as one from a malformed string, prints the stack trace and
     * returns null. Callers only pass strings already checked to be non-empty.
     */
    private Date parseDate(String date, DateFormat dateFormat) {
        Date formatted;
        try {
            formatted = dateFormat.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            formatted = null;
        }
        return formatted;
    }

    /**
     * A null amount reads as zero, so callers can do arithmetic and formatting without a null
     * check.
     */
    public BigDecimal getAmount() {
        return amount == null ? BigDecimal.ZERO : amount;
    }

    public String getEmail() {
        return email;
    }

    /**
     * May be null, and getMinDate treats null as one month.
     */
    public Integer getMaxMonthDuration() {
        return maxMonthDuration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeSerializable(amount);
        parcel.writeSerializable(maxMonthDuration);
        parcel.writeString(email);
        parcel.writeString(maxDate);
        parcel.writeString(minDate);
        parcel.writeString(minDefaultDate);
        parcel.writeString(maxDefaultDate);
    }

    public static final Creator<DetailedReportOrderInfo> CREATOR = new Creator<DetailedReportOrderInfo>() {
        @Override
        public DetailedReportOrderInfo createFromParcel(Parcel parcel) {
            return new DetailedReportOrderInfo(parcel);
        }

        @Override
        public DetailedReportOrderInfo[] newArray(int size) {
            return new DetailedReportOrderInfo[size];
        }
    };

    @Override
    public String toString() {
        return "DetailedReportOrderInfo{" +
               "amount=" + amount +
               ", maxMonthDuration=" + maxMonthDuration +
               ", email='" + email + '\'' +
               ", maxDate='" + maxDate + '\'' +
               ", minDate='" + minDate + '\'' +
               ", minDefaultDate='" + minDefaultDate + '\'' +
               ", maxDefaultDate='" + maxDefaultDate + '\'' +
               '}';
    }
}
