/*
 * Wraps the single info string that getOptionsDiscountVolume delivers inside its Result, and makes
 * it Parcelable. The no-arg constructor leaves info null until a JSON mapper or the Parcel
 * constructor sets it.
 */
package ru.dalnono.mlknetwork.api.options.entity;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class OptionDiscountVolume implements Parcelable {

    private String info;


    public OptionDiscountVolume() {

    }

    public String getInfo() {
        return info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.info);
    }

    /**
     * Private, so outside code obtains parceled copies only through CREATOR.
     */
    private OptionDiscountVolume(Parcel in) {
        this.info = in.readString();
    }

    public static final Parcelable.Creator<OptionDiscountVolume> CREATOR = new Parcelable.Creator<OptionDiscountVolume>() {
        public OptionDiscountVolume createFromParcel(Parcel source) {
            return new OptionDiscountVolume(source);
        }

        public OptionDiscountVolume[] newArray(int size) {
            return new OptionDiscountVolume[size];
        }
    };

    @Override
    public String toString() {
        return "OptionDiscountVolume{" +
                "info='" + info + '\'' +
                '}';
    }
}
