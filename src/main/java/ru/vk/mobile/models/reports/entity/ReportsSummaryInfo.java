/*
 * Pairs an expenses response with bill info as one parcelable parent row. The row sits in the same
 * expandable list as the expense groups but has no children, so expanding it reveals nothing.
 */
package ru.vk.mobile.models.reports.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import ru.dalnono.mlknetwork.api.reports.entity.Expense;
import ru.dalnono.mlknetwork.api.reports.entity.ReportBillInfo;
import ru.dalnono.mlknetwork.api.reports.response.ExpensesResponse;

public class ReportsSummaryInfo extends ReportsParentEntity implements Parcelable {
    private ExpensesResponse expensesResponse;
    private ReportBillInfo reportBillInfo;

    public ReportsSummaryInfo(ExpensesResponse expensesResponse, ReportBillInfo reportBillInfo) {
        this.expensesResponse = expensesResponse;
        this.reportBillInfo = reportBillInfo;
    }

    /**
     * Reads in the order that writeToParcel writes, the expenses response before the bill info.
     * Changing the order on only one side would mix up the parcel data.
     */
    protected ReportsSummaryInfo(Parcel in) {
        expensesResponse = in.readParcelable(ExpensesResponse.class.getClassLoader());
        reportBillInfo = in.readParcelable(ReportBillInfo.class.getClassLoader());
    }

    public ReportBillInfo getReportBillInfo() {
        return reportBillInfo;
    }

    public ExpensesResponse getExpensesResponse() {
        return expensesResponse;
    }

    public static final Creator<ReportsSummaryInfo> CREATOR = new Creator<ReportsSummaryInfo>() {
        @Override
        public ReportsSummaryInfo createFromParcel(Parcel in) {
            return new ReportsSummaryInfo(in);
        }

        @Override
        public ReportsSummaryInfo[] newArray(int size) {
            return new ReportsSummaryInfo[size];
        }
    };

    @Override
    public List<Expense> getChildList() {
        // An immutable empty list, because the summary row has no Expense children to show.
        return Collections.emptyList();
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Either field may be null: writeParcelable records a null marker, and readParcelable
        // turns it back into null.
        dest.writeParcelable(expensesResponse, flags);
        dest.writeParcelable(reportBillInfo, flags);
    }
}
