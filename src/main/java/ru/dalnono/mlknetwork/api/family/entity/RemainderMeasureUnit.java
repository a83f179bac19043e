/*
 * Holds the unit description attached to a remainder: an integer id and two names. It can travel
 * in a Parcel, where FamilyRemainder nests it through writeParcelable and readParcelable.
 */
package ru.dalnono.mlknetwork.api.family.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Unit descriptor for a remainder. The SerializedName names map the keys measureUnitId, name and
 * unifiedName onto these fields.
 */
public class RemainderMeasureUnit implements Parcelable {

    @SerializedName(value = "measureUnitId")
    private int measureUnitId;

    @SerializedName(value = "name")
    private String measureUnitName;

    @SerializedName(value = "unifiedName")
    private String measureUnitUnifiedName;

    public RemainderMeasureUnit() {
    }

    /**
     * Reads the int first and then the two strings, mirroring writeToParcel. FamilyRemainder
     * depends on this order through the class loader it passes to readParcelable.
     */
    protected RemainderMeasureUnit(Parcel parcel) {
        measureUnitId = parcel.readInt();
        measureUnitName = parcel.readString();
        measureUnitUnifiedName = parcel.readString();
    }

    public int getMeasureUnitId() {
        return measureUnitId;
    }

    public String getMeasureUnitName() {
        return measureUnitName;
    }

    public String getMeasureUnitUnifiedName() {
        return measureUnitUnifiedName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(measureUnitId);
        parcel.writeString(measureUnitName);
        parcel.writeString(measureUnitUnifiedName);
    }

    @Override
    public String toString() {
        return "RemainderMeasureUnit{" +
                "measureUnitId=" + measureUnitId +
                ", measureUnitName='" + measureUnitName + '\'' +
                ", measureUnitUnifiedName='" + measureUnitUnifiedName + '\'' +
                '}';
    }

    /**
     * Required by readParcelable, which looks up this static field on the class named in the
     * parcel.
     */
    public static final Parcelable.Creator<RemainderMeasureUnit> CREATOR = new Parcelable.Creator<RemainderMeasureUnit>() {

        @Override
        public RemainderMeasureUnit createFromParcel(Parcel parcel) {
            return new RemainderMeasureUnit(parcel);
        }

        @Override
        public RemainderMeasureUnit[] newArray(int size) {
            return new RemainderMeasureUnit[size];
        }
    };
}
