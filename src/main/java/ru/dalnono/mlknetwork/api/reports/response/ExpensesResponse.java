/*
 * Turns an expense report, parsed from JSON as a map from group name to group plus a month-year
 * date, into a sorted list of groups with totals, colors and a readable month title. The list is
 * built lazily on the first getExpenseGroups call, which writes each map key into its group as the
 * group name. Totals, coloring and toString all go through that call. The date string in MM.yyyy
 * form is shown as a month name from app resources followed by the year.
 */
package ru.dalnono.mlknetwork.api.reports.response;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.dalnono.mlknetwork.api.reports.entity.ExpensesGroup;
import ru.dalnono.mlknetwork.converter.Exclude;

import unnamed.AppResources;
import com.google.gson.annotations.SerializedName;

public class ExpensesResponse implements Parcelable {

    @SerializedName(value = "expenseGroups")
    private Map<String, ExpensesGroup> innerResult;

    @SerializedName(value = "dateReport")
    private String reportDate;

    /**
     * Built from innerResult rather than read from JSON, and stays null until it is first
     * requested.
     */
    @Exclude
    private List<ExpensesGroup> expenseGroups;

    private static final SimpleDateFormat REPORT_FORMAT = new SimpleDateFormat("MM.yyyy");

    public ExpensesResponse() {
    }

    protected ExpensesResponse(Parcel in) {
        innerResult = (Map<String, ExpensesGroup>) in.readSerializable();
        reportDate = in.readString();
        expenseGroups = in.createTypedArrayList(ExpensesGroup.CREATOR);
    }

    public static final Creator<ExpensesResponse> CREATOR = new Creator<ExpensesResponse>() {
        @Override
        public ExpensesResponse createFromParcel(Parcel in) {
            return new ExpensesResponse(in);
        }

        @Override
        public ExpensesResponse[] newArray(int size) {
            return new ExpensesResponse[size];
        }
    };

    /**
     * Builds the list once and then reuses it, so later changes to innerResult are not reflected.
     */
    public List<ExpensesGroup> getExpenseGroups() {
        if (expenseGroups == null) {
            buildExpensesList();
        }
        return expenseGroups;
    }

    private void buildExpensesList() {
        if (innerResult == null || innerResult.isEmpty()) {
            expenseGroups = Collections.emptyList();
        } else {
            expenseGroups = new ArrayList<ExpensesGroup>();
            Set<Map.Entry<String, ExpensesGroup>> entrySet = innerResult.entrySet();
            for (Map.Entry<String, ExpensesGroup> entry : entrySet) {
                ExpensesGroup expensesGroup = entry.getValue();
                expensesGroup.setGroupName(entry.getKey());
                expenseGroups.add(expensesGroup);
            }
            // Ordering comes from ExpensesGroup's own comparison, so the map's iteration order
            // does not matter.
            Collections.sort(expenseGroups);
        }
    }

    public double getTotalExpensesAmount() {
        double totalAmount = 0d;
        for (ExpensesGroup expensesGroup : getExpenseGroups()) {
            // Groups with no total add nothing, and the sum is kept as a double.
            if (expensesGroup.getTotalAmount() != null) {
                totalAmount += expensesGroup.getTotalAmount().doubleValue();
            }
        }
        return totalAmount;
    }

    /**
     * Needs at least one color when there are groups, and colors repeat once the array runs out.
     */
    public void fillGroupsColor(int[] availableColors) {
        for (ExpensesGroup expensesGroup : getExpenseGroups()) {
            int index = getExpenseGroups().indexOf(expensesGroup);
            if (index >= availableColors.length) {
                // Wraps the position into the color array, the same as index % length. With 5
                // colors, position 7 gives 7 - 5 * 1 = 2.
                index = index - (availableColors.length * (index / availableColors.length));
            }
            expensesGroup.setGroupColor(availableColors[index]);
        }
    }

    public String getReportDate() {
        return reportDate;
    }

    public String getFormattedReportDate(Context context) {
        return reFormatDate(context, getReportDate());
    }

    private String reFormatDate(Context context, String dateReport) {
        try {
            Date date = REPORT_FORMAT.parse(dateReport);
            return format(context, date);
        } catch (ParseException e) {
            e.printStackTrace();
            // Text that does not match MM.yyyy is shown as it came.
            return dateReport;
        }
    }

    private String format(Context context, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // For "03.2021" the month field is 2, because Calendar counts months from zero, so the
        // result is monthNames[2] followed by 2021.
        return String.format("%s %s", getMonthName(context, calendar.get(Calendar.MONTH)), calendar.get(Calendar.YEAR));
    }

    private String getMonthName(Context context, int month) {
        // The month array must have an entry for each Calendar month index, 0 to 11.
        String[] monthNames = context.getResources().getStringArray(AppResources.ArrayRes.month);
        return monthNames[month];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable((Serializable) innerResult);
        dest.writeString(reportDate);
        // If the list was never built, this writes a null list, and the copy then rebuilds the
        // list lazily from innerResult.
        dest.writeTypedList(expenseGroups);
    }

    @Override
    public String toString() {
        return "ExpensesResponse{" +
                "  reportDate='" + reportDate + '\'' +
                ", expenseGroups=" + getExpenseGroups() +
                '}';
    }
}
