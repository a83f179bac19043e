/*
 * Describes one line of tariff conditions, with a value, several unit and period texts, and a list
 * of nested children of the same type, so the entries form a tree. getFullValueUnit joins the
 * value, concrete unit and period into one display string. The Parcel constructor and
 * writeToParcel use the same field order, and the child list is parcelled recursively through
 * CREATOR.
 */
package ru.dalnono.mlknetwork.api.tariff.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Детальная информация о тарифе
 */
public class TariffParameterDetail implements Parcelable {

    private String id;
    private String title;
    private String value;
    private String unit;
    private String concreteUnit;
    private String caption;
    private String unitPeriod;
    /**
     * Gson fills this from the "children" key. Each child may have its own children to any depth.
     */
    @SerializedName(value = "children") private List<TariffParameterDetail> childDetailsList;

    public TariffParameterDetail() {
    }

    protected TariffParameterDetail(Parcel in) {
        id = in.readString();
        title = in.readString();
        value = in.readString();
        unit = in.readString();
        concreteUnit = in.readString();
        caption = in.readString();
        unitPeriod = in.readString();
        // Each child is rebuilt by this same constructor through CREATOR, so the recursion goes as
        // deep as the written tree.
        childDetailsList = in.createTypedArrayList(TariffParameterDetail.CREATOR);
    }

    public String getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }

    public String getId() {
        return id;
    }

    public String getConcreteUnit() {
        return concreteUnit;
    }

    public String getCaption() {
        return caption;
    }

    public String getUnitPeriod() {
        return unitPeriod;
    }

    /**
     * Builds the text value, then space and concrete unit, then " / " and period, skipping empty
     * parts. For example, "100", "min", "month" gives "100 min / month". "100" alone gives "100".
     * A lone period "month" gives "month". The unit field is not used here.
     */
    public String getFullValueUnit() {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(getValue())) {
            builder.append(getValue());
        }
        if (!TextUtils.isEmpty(getConcreteUnit())) {
            // The space is added even when the value is empty, so a lone concrete unit "min" gives
            // " min" with a leading space.
            builder.append(" ");
            builder.append(getConcreteUnit());
        }
        // The separator is added only when some text already comes before the period, so the
        // result never starts with " / ".
        if (builder.length() > 0 && !TextUtils.isEmpty(getUnitPeriod())) {
            builder.append(" / ");
        }
        if (!TextUtils.isEmpty(getUnitPeriod())) {
            builder.append(getUnitPeriod());
        }
        return builder.toString();
    }

    public List<TariffParameterDetail> getChildDetailsList() {
        return childDetailsList == null ? Collections.emptyList() : childDetailsList;
    }

    public static final Creator<TariffParameterDetail> CREATOR = new Creator<TariffParameterDetail>() {
        @Override
        public TariffParameterDetail createFromParcel(Parcel in) {
            return new TariffParameterDetail(in);
        }

        @Override
        public TariffParameterDetail[] newArray(int size) {
            return new TariffParameterDetail[size];
        }
    };

    @Override
    public String toString() {
        // The child list is not printed here.
        return "TariffParameterDetail{"
                + "id='" + id + '\''
                + ", title='" + title + '\''
                + ", value='" + value + '\''
                + ", unit='" + unit + '\''
                + ", concreteUnit='" + concreteUnit + '\''
                + ", caption='" + caption + '\''
                + ", unitPeriod='" + unitPeriod + '\''
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(value);
        dest.writeString(unit);
        dest.writeString(concreteUnit);
        dest.writeString(caption);
        dest.writeString(unitPeriod);
        dest.writeTypedList(childDetailsList);
    }
}
