/*
 * Wraps the detailed reports that arrive under the JSON key list and passes them between
 * components as a Parcelable typed list. The getter hides a missing list behind an empty one.
 */
package ru.dalnono.mlknetwork.api.reports.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import ru.dalnono.mlknetwork.api.reports.entity.DetailedReport;

import com.google.gson.annotations.SerializedName;

public class OrderedDetailedReportsResponse implements Parcelable {

    @SerializedName(value = "list")
    private List<DetailedReport> reportList;

    public OrderedDetailedReportsResponse() {
    }

    protected OrderedDetailedReportsResponse(Parcel in) {
        // Each report is recreated through DetailedReport.CREATOR in the order that writeToParcel
        // wrote them.
        reportList = in.createTypedArrayList(DetailedReport.CREATOR);
    }

    public static final Creator<OrderedDetailedReportsResponse> CREATOR = new Creator<OrderedDetailedReportsResponse>() {
        @Override
        public OrderedDetailedReportsResponse createFromParcel(Parcel in) {
            return new OrderedDetailedReportsResponse(in);
        }

        @Override
        public OrderedDetailedReportsResponse[] newArray(int size) {
            return new OrderedDetailedReportsResponse[size];
        }
    };

    /**
     * Returns an immutable empty list when nothing was parsed, so callers can iterate over it but
     * not add to it.
     */
    public List<DetailedReport> getReportList() {
        return reportList == null ? Collections.<DetailedReport>emptyList() : reportList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(reportList);
    }

    @Override
    public String toString() {
        // Shows the raw field, so a null list stays visible here.
        return "OrderedDetailedReportsResponse{reportList=" + reportList + '}';
    }
}
