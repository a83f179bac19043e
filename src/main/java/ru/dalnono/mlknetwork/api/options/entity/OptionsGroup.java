/*
 * Describes a subgroup of options by id, name and option list, and derives an
 * OptionsGroupIndicator from the name and id. The indicator is created lazily, cached, left out of
 * the Parcel and rebuilt after unparceling. equals, hashCode and compareTo all read it through
 * getGroupIndicator, so sorting follows the indicator's own ordering rather than any field here.
 */
package ru.dalnono.mlknetwork.api.options.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public class OptionsGroup implements Parcelable, Comparable<OptionsGroup> {

    private String subGroupId;
    private String subGroupName;
    private List<Option> options;
    /**
     * No code here assigns this field except getGroupIndicator.
     */
    private OptionsGroupIndicator groupIndicator;

    public OptionsGroup() {

    }

    protected OptionsGroup(Parcel in) {
        this.subGroupId = in.readString();
        this.subGroupName = in.readString();
        this.options = in.createTypedArrayList(Option.CREATOR);
    }

    public String getSubGroupId() {
        return subGroupId;
    }

    public String getSubGroupName() {
        return subGroupName;
    }

    /**
     * A null list is replaced by an immutable empty list, so callers never get null but cannot add
     * to the result.
     */
    public List<Option> getOptions() {
        if (options == null) {
            options = Collections.emptyList();
        }

        return options;
    }

    /**
     * Passes the subgroup name and then the id as they are, with none of the fallbacks Option
     * applies. A null name or id reaches the indicator unchanged.
     */
    public OptionsGroupIndicator getGroupIndicator() {
        if (groupIndicator == null) {
            groupIndicator = new OptionsGroupIndicator(getSubGroupName(), getSubGroupId());
        }

        return groupIndicator;
    }

    @Override
    public String toString() {
        // Prints the cached field directly, so it shows null until getGroupIndicator has run.
        return "OptionsGroup{" +
                "subGroupId='" + subGroupId + '\'' +
                ", subGroupName='" + subGroupName + '\'' +
                ", options=" + options +
                ", groupIndicator=" + groupIndicator +
                '}';
    }

    /**
     * groupIndicator takes part in equality, and it is read through getGroupIndicator so the
     * result does not depend on whether it was already cached.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        OptionsGroup that = (OptionsGroup) o;

        if (subGroupId != null ? !subGroupId.equals(that.subGroupId) : that.subGroupId != null) {
            return false;
        }
        if (subGroupName != null ? !subGroupName.equals(that.subGroupName) : that.subGroupName != null) {
            return false;
        }
        if (options != null ? !options.equals(that.options) : that.options != null) {
            return false;
        }
        return getGroupIndicator().equals(that.getGroupIndicator());
    }

    /**
     * Hashes the same fields that equals compares, with the indicator read through the getter, so
     * equal groups hash alike. The call also caches the indicator as a side effect.
     */
    @Override
    public int hashCode() {
        int result = subGroupId != null ? subGroupId.hashCode() : 0;
        result = 31 * result + (subGroupName != null ? subGroupName.hashCode() : 0);
        result = 31 * result + (options != null ? options.hashCode() : 0);
        result = 31 * result + getGroupIndicator().hashCode();
        return result;
    }

    /**
     * The ordering is whatever OptionsGroupIndicator.compareTo defines for the name and id pair.
     */
    @Override
    public int compareTo(OptionsGroup other) {
        return getGroupIndicator().compareTo(other.getGroupIndicator());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subGroupId);
        dest.writeString(this.subGroupName);
        // The options go through Option's writeToParcel. The indicator is not written.
        dest.writeTypedList(this.options);
    }

    public static final Parcelable.Creator<OptionsGroup> CREATOR =
            new Parcelable.Creator<OptionsGroup>() {
                @Override
                public OptionsGroup createFromParcel(Parcel source) {
                    return new OptionsGroup(source);
                }

                @Override
                public OptionsGroup[] newArray(int size) {
                    return new OptionsGroup[size];
                }
            };
}
