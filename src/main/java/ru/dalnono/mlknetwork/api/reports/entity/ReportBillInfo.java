/*
 * Holds a report billing setup (charge amounts, the offered formats, the chosen format, an email
 * and an activation flag) and moves it between Android components as a Parcelable. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so the two must change
 * together. Getters turn missing amounts into zero and a missing format list into an empty one, so
 * callers need no null checks.
 */
package ru.dalnono.mlknetwork.api.reports.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReportBillInfo implements Parcelable {

    private BigDecimal amount;
    private List<ReportBillFormat> formats;
    private String format;
    private BigDecimal monthlyAmount;
    private String email;
    private boolean activated;

    public ReportBillInfo() {
    }

    /**
     * Reads amount, formats, format, monthly amount, email and activated in write order. A field
     * added or moved on one side only would shift every later read.
     */
    public ReportBillInfo(Parcel in) {
        amount = (BigDecimal) in.readSerializable();
        if (formats == null) {
            formats = new ArrayList<ReportBillFormat>();
        }
        in.readTypedList(formats, ReportBillFormat.CREATOR);
        format = in.readString();
        monthlyAmount = (BigDecimal) in.readSerializable();
        email = in.readString();
        // The flag travels as the text "true" or "false", and any other text parses to false.
        activated = Boolean.parseBoolean(in.readString());
    }

    public static final Creator<ReportBillInfo> CREATOR = new Creator<ReportBillInfo>() {
        @Override
        public ReportBillInfo createFromParcel(Parcel in) {
            return new ReportBillInfo(in);
        }

        @Override
        public ReportBillInfo[] newArray(int size) {
            return new ReportBillInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(amount);
        dest.writeTypedList(formats);
        dest.writeString(format);
        dest.writeSerializable(monthlyAmount);
        dest.writeString(email);
        dest.writeString(Boolean.toString(activated));
    }

    public BigDecimal getAmount() {
        return amount == null ? BigDecimal.ZERO : amount;
    }

    public List<ReportBillFormat> getFormats() {
        return formats == null ? Collections.<ReportBillFormat>emptyList() : formats;
    }

    /**
     * Maps each format to its name in list order. With no formats it returns an immutable empty
     * list, so callers must not add to it.
     */
    public List<String> getStringFormats() {
        List<String> formatList;
        if (getFormats().isEmpty()) {
            formatList = Collections.emptyList();
        } else {
            formatList = new ArrayList<String>();
            for (ReportBillFormat reportBillFormat : getFormats()) {
                formatList.add(reportBillFormat.getName());
            }
        }
        return formatList;
    }

    public String getFormat() {
        return format;
    }

    /**
     * True when a format is set and not empty. Both null and "" count as unselected.
     */
    public boolean isFormatSelected() {
        return !TextUtils.isEmpty(getFormat());
    }

    public BigDecimal getMonthlyAmount() {
        return monthlyAmount == null ? BigDecimal.ZERO : monthlyAmount;
    }

    public String getEmail() {
        return email;
    }

    public boolean isActivated() {
        return activated;
    }

    @Override
    public String toString() {
        return "ReportBillInfo{" +
                "amount=" + amount +
                ", formats=" + formats +
                ", format='" + format + '\'' +
                ", monthlyAmount=" + monthlyAmount +
                ", email='" + email + '\'' +
                ", activated=" + activated +
                '}';
    }
}
