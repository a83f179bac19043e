/*
 * Holds one order-info object and a list of detailed reports, and can travel between Android
 * components as a Parcelable. The add and replace methods pass the held list to ListUtils, which
 * changes it in place. The getter returns that same live list.
 */
package ru.vk.mobile.models.reports.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import ru.dalnono.mlknetwork.api.reports.entity.DetailedReport;
import ru.dalnono.mlknetwork.api.reports.entity.DetailedReportOrderInfo;

import unnamed.ListUtils;

public class DetailedReportsInfo implements Parcelable {
    private DetailedReportOrderInfo detailedReportOrderInfo;
    /**
     * Starts empty, so the add and replace calls have a list to work on before any parcel is read.
     */
    private List<DetailedReport> orderedDetailedReportsList = new ArrayList<>();

    public DetailedReportsInfo() {}

    protected DetailedReportsInfo(Parcel in) {
        detailedReportOrderInfo = in.readParcelable(
                DetailedReportOrderInfo.class.getClassLoader());
        // Read in the same order that writeToParcel writes: the order info first, then the list.
        orderedDetailedReportsList = in.createTypedArrayList(DetailedReport.CREATOR);
    }

    public static final Creator<DetailedReportsInfo> CREATOR = new Creator<DetailedReportsInfo>() {
        @Override
        public DetailedReportsInfo createFromParcel(Parcel in) {
            return new DetailedReportsInfo(in);
        }

        @Override
        public DetailedReportsInfo[] newArray(int size) {
            return new DetailedReportsInfo[size];
        }
    };

    public DetailedReportOrderInfo getDetailedReportOrderInfo() {
        return detailedReportOrderInfo;
    }

    public List<DetailedReport> getOrderedDetailedReportsList() {
        // Returns the held list itself rather than a copy, so any change a caller makes shows up
        // in this object and in the next parcel write.
        return orderedDetailedReportsList;
    }

    public void setDetailedReportOrderInfo(DetailedReportOrderInfo detailedReportOrderInfo) {
        this.detailedReportOrderInfo = detailedReportOrderInfo;
    }

    public void addOrderedDetailedReports(List<DetailedReport> orderedDetailedReportsList) {
        ListUtils.addAll(this.orderedDetailedReportsList, orderedDetailedReportsList);
    }

    public void replaceOrderedDetailedReports(List<DetailedReport> orderedDetailedReportsList) {
        ListUtils.replaceAll(this.orderedDetailedReportsList, orderedDetailedReportsList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(detailedReportOrderInfo, flags);
        dest.writeTypedList(orderedDetailedReportsList);
    }
}
