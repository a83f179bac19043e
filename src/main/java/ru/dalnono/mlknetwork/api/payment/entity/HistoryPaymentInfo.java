/*
 * Holds a payment history summary: the period's start and end date strings together with the
 * income and outcome totals. Besides the getters and Parcelable support, getMonth turns the start
 * date into a localized month name. It parses the date with the shared dd.MM.yyyy format and looks
 * the month up in a string array resource.
 */
package ru.dalnono.mlknetwork.api.payment.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.AppResources;

public class HistoryPaymentInfo implements Parcelable {
    public static final Creator<HistoryPaymentInfo> CREATOR = new Creator<HistoryPaymentInfo>() {
        @Override
        public HistoryPaymentInfo createFromParcel(Parcel in) {
            return new HistoryPaymentInfo(in);
        }

        @Override
        public HistoryPaymentInfo[] newArray(int size) {
            return new HistoryPaymentInfo[size];
        }
    };

    /**
     * Static, so one parser is shared by every instance; it uses the default locale and time zone,
     * the same ones Calendar.getInstance uses in getMonth.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy");

    private String fromDate;
    private BigDecimal income;
    private String toDate;
    private BigDecimal outcome;

    public HistoryPaymentInfo() {
    }

    protected HistoryPaymentInfo(Parcel in) {
        fromDate = in.readString();
        // BigDecimal goes through the parcel as a Serializable and has to be cast back; the read
        // order mirrors writeToParcel.
        income = (BigDecimal) in.readSerializable();
        toDate = in.readString();
        outcome = (BigDecimal) in.readSerializable();
    }

    public String getFromDate() {
        return fromDate;
    }

    public BigDecimal getIncome() {
        return income;
    }

    public String getToDate() {
        return this.toDate;
    }

    public BigDecimal getOutcome() {
        return outcome;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fromDate);
        dest.writeSerializable(income);
        dest.writeString(toDate);
        dest.writeSerializable(outcome);
    }

    public String getMonth(Context context) {
        Date fromDate = parseContactsDate(this.fromDate);

        String format = null;
        // A null or unparseable fromDate makes parseContactsDate return null, and the raw string
        // (which may itself be null) is then returned instead of a month name.
        if (fromDate == null) {
            format = this.fromDate;
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTime(fromDate);
            // Calendar.MONTH counts from zero, so a date whose MM part is 03 gives 2 and picks
            // array[2]; the resource array needs twelve entries in calendar order.
            int month = cal.get(Calendar.MONTH);
            String[] array = context.getResources().getStringArray(AppResources.ArrayRes.month_from);
            format = array[month];
        }
        return format;
    }

    private Date parseContactsDate(String date) {
        Date parse = null;
        try {
            // Any exception, including the NullPointerException from a null input, is caught and
            // logged, so the method returns null instead of throwing.
            parse = DATE_FORMAT.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parse;
    }
}
