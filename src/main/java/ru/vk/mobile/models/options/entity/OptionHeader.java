/*
 * Holds a single name that serves as a header among option list items, and can be sent through an
 * Android Parcel. Equality and hash code depend only on the name, and two null names count as
 * equal.
 */
package ru.vk.mobile.models.options.entity;

import android.os.Parcel;
import android.os.Parcelable;

import ru.dalnono.mlknetwork.api.options.entity.IOptionsItem;

public class OptionHeader implements Parcelable, IOptionsItem {

    private String name;

    public OptionHeader(final String name) {
        this.name = name;
    }

    /**
     * Recreates the header from a parcel written by writeToParcel. The name read back may be null.
     */
    protected OptionHeader(Parcel in) {
        this.name = in.readString();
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
        dest.writeString(this.name);
    }

    @Override
    public String toString() {
        return "OptionHeader{" +
                "name='" + name + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OptionHeader that = (OptionHeader) o;

        return name != null ? name.equals(that.name) : that.name == null;

    }

    @Override
    public int hashCode() {
        // A null name hashes to 0, which matches equals treating two null names as equal.
        return name != null ? name.hashCode() : 0;
    }

    public static final Creator<OptionHeader> CREATOR = new Creator<OptionHeader>() {
        @Override
        public OptionHeader createFromParcel(Parcel source) {
            return new OptionHeader(source);
        }

        @Override
        public OptionHeader[] newArray(int size) {
            return new OptionHeader[size];
        }
    };
}
