/*
 * Describes a category of options: its order, id, name and list of Option objects. Lists of
 * categories sort by groupOrder through compareTo. The options are parceled with Option's own
 * CREATOR. Equality covers every field, including the option list, whose elements compare by
 * Option.equals, which looks only at name, id and groupId.
 */
package ru.dalnono.mlknetwork.api.options.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public class OptionsCategory implements Parcelable, Comparable<OptionsCategory> {

    /**
     * A primitive, so a category without this value keeps 0 and sorts with the other zeros.
     */
    private int groupOrder;
    private String groupId;
    private String groupName;
    private List<Option> options;

    public OptionsCategory() {

    }

    public int getGroupOrder() {
        return groupOrder;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * A null list is replaced by Collections.emptyList(), which is immutable, so callers may read
     * it but not add to it.
     */
    public List<Option> getOptions() {
        if (options == null) {
            options = Collections.emptyList();
        }

        return options;
    }

    protected OptionsCategory(Parcel in) {
        this.groupOrder = in.readInt();
        this.groupId = in.readString();
        this.groupName = in.readString();
        // A list written as null comes back null, and getOptions then turns it into an empty list.
        this.options = in.createTypedArrayList(Option.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.groupOrder);
        dest.writeString(this.groupId);
        dest.writeString(this.groupName);
        // Each Option is written through its own writeToParcel, so the fields that Option leaves
        // out are lost here as well.
        dest.writeTypedList(this.options);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OptionsCategory> CREATOR =
            new Parcelable.Creator<OptionsCategory>() {
                @Override
                public OptionsCategory createFromParcel(Parcel source) {
                    return new OptionsCategory(source);
                }

                @Override
                public OptionsCategory[] newArray(int size) {
                    return new OptionsCategory[size];
                }
            };

    @Override
    public String toString() {
        return "OptionsCategory{" +
                "groupOrder=" + groupOrder +
                ", groupId='" + groupId + '\'' +
                ", groupName='" + groupName + '\'' +
                ", options=" + options +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        OptionsCategory that = (OptionsCategory) o;

        if (groupOrder != that.groupOrder) {
            return false;
        }
        if (groupId != null ? !groupId.equals(that.groupId) : that.groupId != null) {
            return false;
        }
        if (groupName != null ? !groupName.equals(that.groupName) : that.groupName != null) {
            return false;
        }
        return options != null ? options.equals(that.options) : that.options == null;
    }

    @Override
    public int hashCode() {
        int result = groupOrder;
        result = 31 * result + (groupId != null ? groupId.hashCode() : 0);
        result = 31 * result + (groupName != null ? groupName.hashCode() : 0);
        result = 31 * result + (options != null ? options.hashCode() : 0);
        return result;
    }

    @Override
    public int compareTo(OptionsCategory other) {
        // Sorts in ascending groupOrder, so 2 comes before 5. Equal orders compare as 0, so a
        // stable sort keeps their incoming order.
        return Integer.compare(getGroupOrder(), other.getGroupOrder());
    }
}
