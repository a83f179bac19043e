package ru.dalnono.mlknetwork.api.reports.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file format the monthly bill can be sent in.
 */
public class ReportBillFormat implements Parcelable {

    private String name;

    public ReportBillFormat() {
    }

    protected ReportBillFormat(Parcel in) {
        name = in.readString();
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    public static final Creator<ReportBillFormat> CREATOR = new Creator<ReportBillFormat>() {
        @Override
        public ReportBillFormat createFromParcel(Parcel in) {
            return new ReportBillFormat(in);
        }

        @Override
        public ReportBillFormat[] newArray(int size) {
            return new ReportBillFormat[size];
        }
    };
}
