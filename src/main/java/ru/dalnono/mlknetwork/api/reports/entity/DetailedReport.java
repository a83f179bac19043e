/*
 * Describes one ordered detailed report as received from the server, keeping its id, status code
 * and name, order date and period as strings. isEmpty() flags entries missing any of the fields it
 * checks. The Parcelable methods write and read the five strings in one fixed order.
 */
package ru.dalnono.mlknetwork.api.reports.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DetailedReport implements Parcelable {

    private String statusCode;
    private String id;
    private String statusName;
    private String orderDate;
    private String period;

    public String getId() {
        return id;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getPeriod() {
        return period;
    }

    /**
     * True when any of id, statusName, orderDate or period is null. statusCode is not checked, so
     * a report lacking only its status code still counts as non-empty. Empty strings also pass.
     */
    public boolean isEmpty() {
        return id == null ||
               statusName == null ||
               orderDate == null ||
               period == null;
    }

    /**
     * Prints only id and orderDate.
     */
    @Override
    public String toString() {
        return "DetailedReport{" +
               "id='" + id + '\'' +
               ", orderDate='" + orderDate + '\'' +
               '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(statusCode);
        parcel.writeString(id);
        parcel.writeString(statusName);
        parcel.writeString(orderDate);
        parcel.writeString(period);
    }

    public DetailedReport() {
    }

    /**
     * Private, so parcels are read only through CREATOR. The field order matches writeToParcel.
     */
    private DetailedReport(Parcel parcel) {
        statusCode = parcel.readString();
        id = parcel.readString();
        statusName = parcel.readString();
        orderDate = parcel.readString();
        period = parcel.readString();
    }

    public static final Creator<DetailedReport> CREATOR = new Creator<DetailedReport>() {
        @Override
        public DetailedReport createFromParcel(Parcel parcel) {
            return new DetailedReport(parcel);
        }

        @Override
        public DetailedReport[] newArray(int size) {
            return new DetailedReport[size];
        }
    };
}
