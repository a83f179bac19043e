/*
 * Wraps the list of BonusGroup entries under the "bonusGroups" key. It offers a getter that never
 * returns null and parcels the list as a typed list through BonusGroup.CREATOR.
 */
package ru.dalnono.mlknetwork.api.bonus.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import ru.dalnono.mlknetwork.api.bonus.entity.BonusGroup;

import com.google.gson.annotations.SerializedName;

public class BonusRewardsResponse implements Parcelable {

    @SerializedName(value = "bonusGroups")
    private List<BonusGroup> bonusGroupList;

    protected BonusRewardsResponse(Parcel parcel) {
        bonusGroupList = parcel.createTypedArrayList(BonusGroup.CREATOR);
    }

    public BonusRewardsResponse() {
    }

    public List<BonusGroup> getBonusList() {
        // Returns the live field when it is set, so caller edits affect this object. With no list
        // it gives an immutable empty list, so callers can iterate without a null check but cannot
        // add to the result.
        return bonusGroupList == null ? Collections.<BonusGroup>emptyList() : bonusGroupList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null list is written as a marker that the parcel constructor turns back into null, not
        // into an empty list.
        parcel.writeTypedList(bonusGroupList);
    }

    public static final Parcelable.Creator<BonusRewardsResponse> CREATOR = new Creator<BonusRewardsResponse>() {
        @Override
        public BonusRewardsResponse createFromParcel(Parcel parcel) {
            return new BonusRewardsResponse(parcel);
        }

        @Override
        public BonusRewardsResponse[] newArray(int size) {
            return new BonusRewardsResponse[size];
        }
    };

    @Override
    public String toString() {
        return "BonusRewardsResponse{" +
                "bonusGroupList=" + bonusGroupList +
                '}';
    }
}
