/*
 * Models one named group of reward bonuses with an id, a name and a list of RewardBonus. Fields
 * are parcelled in the order the Parcel constructor reads them, and the nested bonuses go through
 * RewardBonus.CREATOR. The getter returns an immutable empty list instead of null.
 */
package ru.dalnono.mlknetwork.api.bonus.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

/**
 * Класс, который является группой бонусов. Указывает,
 * какие бонусы относятся к одному разделу бонусов.
 */
public class BonusGroup implements Parcelable {

    private String groupId;
    private String name;
    private List<RewardBonus> bonuses;

    public BonusGroup() {
    }

    protected BonusGroup(Parcel in) {
        groupId = in.readString();
        name = in.readString();
        bonuses = in.createTypedArrayList(RewardBonus.CREATOR);
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * Callers can loop without a null check, but adding to the empty fallback throws, while a list
     * built by Gson can be changed.
     */
    public List<RewardBonus> getRewardBonusList() {
        return bonuses == null ? Collections.<RewardBonus>emptyList() : bonuses;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "BonusGroup{" +
                "groupId='" + groupId + '\'' +
                ", name='" + name + '\'' +
                ", bonuses=" + bonuses +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeString(name);
        dest.writeTypedList(bonuses);
    }

    public static final Creator<BonusGroup> CREATOR = new Creator<BonusGroup>() {
        @Override
        public BonusGroup createFromParcel(Parcel in) {
            return new BonusGroup(in);
        }

        @Override
        public BonusGroup[] newArray(int size) {
            return new BonusGroup[size];
        }
    };
}
