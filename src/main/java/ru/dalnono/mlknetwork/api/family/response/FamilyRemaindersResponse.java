/*
 * Wraps the list of FamilyRemainder entries that Gson fills from the JSON key "counters", and
 * carries it between Android components as a Parcelable. writeToParcel stores the list as a typed
 * list, and the Parcel constructor rebuilds it with FamilyRemainder.CREATOR, so both sides rely on
 * that element type.
 */
package ru.dalnono.mlknetwork.api.family.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.dalnono.mlknetwork.api.family.entity.FamilyRemainder;

import com.google.gson.annotations.SerializedName;

public class FamilyRemaindersResponse implements Parcelable {
    public static final Parcelable.Creator<FamilyRemaindersResponse> CREATOR
            = new Parcelable.Creator<FamilyRemaindersResponse>() {
        @Override
        public FamilyRemaindersResponse createFromParcel(Parcel source) {
            return new FamilyRemaindersResponse(source);
        }

        @Override
        public FamilyRemaindersResponse[] newArray(int size) {
            return new FamilyRemaindersResponse[size];
        }
    };
    @SerializedName(value = "counters")
    private List<FamilyRemainder> remaindersList;

    public FamilyRemaindersResponse() {
    }

    protected FamilyRemaindersResponse(Parcel in) {
        // A null list written by writeTypedList comes back as null here. getRemaindersList returns
        // it unchanged, so callers must handle null.
        this.remaindersList = in.createTypedArrayList(FamilyRemainder.CREATOR);
    }

    public List<FamilyRemainder> getRemaindersList() {
        return remaindersList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.remaindersList);
    }
}
