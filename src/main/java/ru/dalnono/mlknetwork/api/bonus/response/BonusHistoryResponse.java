/*
 * Wraps the list of bonus history entries found under the "bonuses" key. The getter never returns
 * null, and the list is parceled entry by entry through HistoryBonus.CREATOR.
 */
package ru.dalnono.mlknetwork.api.bonus.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import ru.dalnono.mlknetwork.api.bonus.entity.HistoryBonus;

import com.google.gson.annotations.SerializedName;

public class BonusHistoryResponse implements Parcelable {

    @SerializedName(value = "bonuses")
    private List<HistoryBonus> bonusHistoryList;

    protected BonusHistoryResponse(Parcel parcel) {
        // A list written as null by writeTypedList comes back as null here, so the getter's
        // fallback also covers parceled copies.
        bonusHistoryList = parcel.createTypedArrayList(HistoryBonus.CREATOR);
    }

    public BonusHistoryResponse() {
    }

    public List<HistoryBonus> getBonusList() {
        // When the list is present, the field itself is returned, so changes a caller makes show
        // up in this response. The fallback empty list is immutable and rejects additions.
        return bonusHistoryList == null ? Collections.<HistoryBonus>emptyList() : bonusHistoryList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(bonusHistoryList);
    }

    public static final Parcelable.Creator<BonusHistoryResponse> CREATOR = new Creator<BonusHistoryResponse>() {
        @Override
        public BonusHistoryResponse createFromParcel(Parcel parcel) {
            return new BonusHistoryResponse(parcel);
        }

        @Override
        public BonusHistoryResponse[] newArray(int size) {
            return new BonusHistoryResponse[size];
        }
    };

    @Override
    public String toString() {
        return "BonusHistoryResponse{" +
                "bonusHistoryList=" + bonusHistoryList +
                '}';
    }
}
