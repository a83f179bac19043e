/*
 * Describes one shop as Gson reads it from JSON, mapping "lat", "long" and "oper" onto latitude,
 * longitude and affiliate. The object passes between components as a Parcelable. Besides plain
 * getters, it builds a display address from street and building. isEmpty flags shops missing an
 * address part or a coordinate. ShopDetailed extends this class and relies on its Parcel
 * constructor and writeToParcel to handle these fields before its own.
 */
package ru.dalnono.mlknetwork.api.shop.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class Shop implements Parcelable {

    @SerializedName(value = "lat")
    private float latitude;

    @SerializedName(value = "long")
    private float longitude;

    private String phone;

    private String building;

    private String subject;

    private String street;

    private String code;

    /**
     * Kept as a BigDecimal rather than a string or long, so it is parceled through Serializable.
     */
    private BigDecimal id;

    @SerializedName(value = "oper")
    private String affiliate;

    private String officeType;

    private String metroStation;

    private String name;

    private String comment;

    private String place;

    public Shop() {
    }

    protected Shop(Parcel in) {
        latitude = in.readFloat();
        longitude = in.readFloat();
        phone = in.readString();
        building = in.readString();
        subject = in.readString();
        street = in.readString();
        code = in.readString();
        // The cast matches writeSerializable in writeToParcel. A null id is written and read back
        // as null.
        id = (BigDecimal) in.readSerializable();
        affiliate = in.readString();
        officeType = in.readString();
        metroStation = in.readString();
        name = in.readString();
        comment = in.readString();
        place = in.readString();
    }

    public static final Creator<Shop> CREATOR = new Creator<Shop>() {
        @Override
        public Shop createFromParcel(Parcel in) {
            return new Shop(in);
        }

        @Override
        public Shop[] newArray(int size) {
            return new Shop[size];
        }
    };

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public String getPhone() {
        return phone;
    }

    public String getBuilding() {
        return building;
    }

    public String getSubject() {
        return subject;
    }

    public String getStreet() {
        return street;
    }

    public String getCode() {
        return code;
    }

    public BigDecimal getId() {
        return id;
    }

    public String getAffiliate() {
        return affiliate;
    }

    public String getOfficeType() {
        return officeType;
    }

    public String getMetroStation() {
        return metroStation;
    }

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }

    public String getPlace() {
        return place;
    }

    /**
     * No street gives null even when a building is set. A street alone gives just the street. Both
     * give "Main, 12" for street "Main" and building "12".
     */
    public String getAddress() {
        return TextUtils.isEmpty(street) ? null :
                TextUtils.isEmpty(building) ? street :
                        String.format("%s, %s", street, building);
    }

    /**
     * A shop counts as empty when street or building is null or "", or when either coordinate is
     * exactly 0.0f. The float default for a key missing from the JSON is 0.0f.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(street)
                || TextUtils.isEmpty(building)
                || longitude == 0.0f
                || latitude == 0.0f;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the contract with the Parcel constructor and with ShopDetailed.
     * ShopDetailed calls this method first and then appends its own fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(latitude);
        dest.writeFloat(longitude);
        dest.writeString(phone);
        dest.writeString(building);
        dest.writeString(subject);
        dest.writeString(street);
        dest.writeString(code);
        dest.writeSerializable(id);
        dest.writeString(affiliate);
        dest.writeString(officeType);
        dest.writeString(metroStation);
        dest.writeString(name);
        dest.writeString(comment);
        dest.writeString(place);
    }

    /**
     * Prints only the coordinates and address parts. ShopDetailed prefixes its own output with
     * this text.
     */
    @Override
    public String toString() {
        return "Shop{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", building='" + building + '\'' +
                ", street='" + street + '\'' +
                '}';
    }
}
