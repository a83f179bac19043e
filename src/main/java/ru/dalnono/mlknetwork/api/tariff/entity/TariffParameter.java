/*
 * Describes one group of tariff conditions: a title, a hint, an optional single value and a list
 * of TariffParameterDetail entries. TariffInfo and TariffForward both hold lists of these. The
 * has... helpers tell a screen whether there is anything to show. The Parcel constructor must read
 * fields in the order writeToParcel writes them.
 */
package ru.dalnono.mlknetwork.api.tariff.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

/**
 * Параметры тарифа
 */
public class TariffParameter implements Parcelable {

    private String title;
    private List<TariffParameterDetail> details;
    private String hint;
    private String value;

    public TariffParameter() {
    }

    protected TariffParameter(Parcel in) {
        title = in.readString();
        // The details list is rebuilt through TariffParameterDetail.CREATOR, so the layout of that
        // class is nested inside this one.
        details = in.createTypedArrayList(TariffParameterDetail.CREATOR);
        hint = in.readString();
        value = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public List<TariffParameterDetail> getDetails() {
        // A missing details list becomes an empty list, so the checks below never meet null.
        return details == null ? Collections.emptyList() : details;
    }

    public String getHint() {
        return hint;
    }

    public String getValue() {
        return value;
    }

    public boolean hasInfoToDisplay() {
        // True when there is at least one detail or a non-empty value. The hint and title alone do
        // not count.
        return !getDetails().isEmpty() || !TextUtils.isEmpty(value);
    }

    public boolean hasDetails() {
        return !getDetails().isEmpty();
    }

    public boolean hasValue() {
        return !TextUtils.isEmpty(value);
    }

    @Override
    public String toString() {
        return "TariffParameter{"
                + "title='" + title + '\''
                + ", details=" + details
                + ", hint='" + hint + '\''
                + ", value='" + value + '\''
                + '}';
    }

    public static final Creator<TariffParameter> CREATOR = new Creator<TariffParameter>() {
        @Override
        public TariffParameter createFromParcel(Parcel in) {
            return new TariffParameter(in);
        }

        @Override
        public TariffParameter[] newArray(int size) {
            return new TariffParameter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(details);
        dest.writeString(hint);
        dest.writeString(value);
    }
}
