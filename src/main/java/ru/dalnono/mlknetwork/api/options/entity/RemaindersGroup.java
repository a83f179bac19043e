/*
 * Groups the remainders returned by the server under an optional name, together with aggregate
 * available, total and percentage values. isNeedToBuildJointRemainders decides whether those
 * aggregates justify a combined remainder over the group's items. Groups sort by a
 * RemainderGroupIndicator built lazily from the name. The indicator is never parceled and is
 * rebuilt from the name after unparceling.
 */
package ru.dalnono.mlknetwork.api.options.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RemaindersGroup implements Parcelable, Comparable<RemaindersGroup>  {

    private List<Remainder> remainders; // Список остатков
    private String name; // Название группы остатков (может быть null)
    private String optionsRemaindersType; // Тип-наименование остатка
    @SerializedName(value = "interest")
    private Integer percents; // Процент оставшегося к общему количеству

    private String available; // Часть, оставшаяся от total-а
    private String total; // Общее количество

    private RemainderGroupIndicator groupIndicator;

    public RemaindersGroup() {
    }

    /**
     * A null list is replaced by an immutable empty list. The result must not be modified when it
     * comes from that path.
     */
    public List<Remainder> getRemainders() {
        if (remainders == null) {
            remainders = Collections.emptyList();
        }
        return remainders;
    }

    public String getName() {
        return name;
    }

    public String getOptionsRemaindersType() {
        return optionsRemaindersType;
    }

    public String getAvailable() {
        return available;
    }

    public String getTotal() {
        return total;
    }

    public Integer getPercents() {
        return percents;
    }

    /**
     * All three aggregates must be present and there must be at least two remainders. A group with
     * one remainder gives false even with aggregates. The size > 1 check already implies a
     * non-empty list.
     */
    public boolean isNeedToBuildJointRemainders(){
        return !TextUtils.isEmpty(getAvailable())
                && !TextUtils.isEmpty(getTotal())
                && getPercents() != null
                && !getRemainders().isEmpty()
                && getRemainders().size() > 1;
    }

    /**
     * Created once and cached. There is no setter for name, so the cached indicator matches the
     * name unless the field is changed by deserialization after the first call.
     */
    public RemainderGroupIndicator getGroupIndicator() {
        if (groupIndicator==null)
            groupIndicator = new RemainderGroupIndicator(getName());
        return groupIndicator;
    }

    @Override
    public String toString() {
        // Calls getGroupIndicator, so printing the group can create and cache its indicator.
        return "RemaindersGroup{" +
                "remainders=" + remainders +
                ", name='" + name + '\'' +
                ", optionsRemaindersType='" + optionsRemaindersType + '\'' +
                ", groupIndicator=" + getGroupIndicator() +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null remainders list round-trips as null through writeTypedList and
        // createTypedArrayList, and getRemainders still hides it.
        dest.writeTypedList(this.remainders);
        dest.writeString(this.name);
        dest.writeString(this.optionsRemaindersType);
        dest.writeString(this.available);
        dest.writeString(this.total);
        dest.writeSerializable(this.percents);
    }

    /**
     * Field order mirrors writeToParcel. groupIndicator is left null on purpose, to be rebuilt on
     * demand.
     */
    protected RemaindersGroup(Parcel in) {
        this.remainders = in.createTypedArrayList(Remainder.CREATOR);
        this.name = in.readString();
        this.optionsRemaindersType = in.readString();
        this.available = in.readString();
        this.total = in.readString();
        this.percents = (Integer) in.readSerializable();
    }

    public static final Parcelable.Creator<RemaindersGroup> CREATOR = new Parcelable.Creator<RemaindersGroup>() {
        @Override
        public RemaindersGroup createFromParcel(Parcel source) {
            return new RemaindersGroup(source);
        }

        @Override
        public RemaindersGroup[] newArray(int size) {
            return new RemaindersGroup[size];
        }
    };

    /**
     * Orders groups by name through their indicators, with null-named groups last.
     */
    @Override
    public int compareTo(RemaindersGroup another) {
        return getGroupIndicator().compareTo(another.getGroupIndicator());
    }
}
