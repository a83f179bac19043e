/*
 * Holds one month's expense amount and percentage keyed by an MM.yyyy string, and turns that
 * string into a "month-name year" label using a string array from app resources. getFormattedDate
 * calls reFormatDate, which parses the string and passes the date to format, which looks up the
 * name through getMonthName. The Parcelable methods write the three fields in a fixed order.
 */
package ru.dalnono.mlknetwork.api.reports.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.AppResources;

public class MonthlyExpense implements Parcelable {

    /**
     * The same MM.yyyy pattern that SingleMonthReportRequestBody uses for the month it sends.
     */
    private static final SimpleDateFormat REPORT_FORMAT = new SimpleDateFormat("MM.yyyy");
    private String reportDate;
    private BigDecimal amount;
    private BigDecimal percent;

    public MonthlyExpense() {
    }

    /**
     * Reads in the order writeToParcel writes: reportDate, amount, percent.
     */
    protected MonthlyExpense(Parcel parcel) {
        reportDate = parcel.readString();
        amount = (BigDecimal) parcel.readSerializable();
        percent = (BigDecimal) parcel.readSerializable();
    }

    public String getReportDate() {
        return reportDate;
    }

    /**
     * Returns null when no amount was set, unlike the zero-defaulting getters in ExpensesGroup.
     */
    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getPercent() {
        return percent;
    }

    /**
     * Returns null for a null or empty date string. Otherwise it returns the label, or the raw
     * string when it cannot be parsed.
     */
    public String getFormattedDate(Context context) {
        return TextUtils.isEmpty(getReportDate()) ? null : reFormatDate(context, getReportDate());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Calendar.MONTH is zero-based, so month 03 gives index 2 into the month array. The year
     * follows after a single space.
     */
    private String format(Context context, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return String.format("%s %s", getMonthName(context, calendar.get(Calendar.MONTH)), calendar.get(Calendar.YEAR));
    }

    /**
     * On a ParseException, prints the stack trace and returns the original string unchanged.
     */
    private String reFormatDate(Context context, String date) {
        String reformat = date;
        try {
            reformat = format(context, REPORT_FORMAT.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return reformat;
    }

    /**
     * The array needs at least twelve entries, ordered from the first month, because indices 0 to
     * 11 come straight from Calendar.MONTH.
     */
    private String getMonthName(Context context, int index) {
        return context.getResources().getStringArray(AppResources.ArrayRes.month)[index];
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(reportDate);
        parcel.writeSerializable(amount);
        parcel.writeSerializable(percent);
    }

    public static final Creator<MonthlyExpense> CREATOR = new Creator<MonthlyExpense>() {
        @Override
        public MonthlyExpense createFromParcel(Parcel parcel) {
            return new MonthlyExpense(parcel);
        }

        @Override
        public MonthlyExpense[] newArray(int size) {
            return new MonthlyExpense[size];
        }
    };

    @Override
    public String toString() {
        return "MonthlyExpense{" +
               "reportDate='" + reportDate + '\'' +
               ", amount=" + amount +
               ", percent=" + percent +
               '}';
    }
}
