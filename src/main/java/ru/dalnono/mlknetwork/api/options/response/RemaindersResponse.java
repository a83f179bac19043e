/*
 * Carries the remainder groups the server sends under "models" and can be passed on as a
 * Parcelable, with each group restored through RemaindersGroup's own CREATOR.
 */
package ru.dalnono.mlknetwork.api.options.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.dalnono.mlknetwork.api.options.entity.RemaindersGroup;

import com.google.gson.annotations.SerializedName;

public class RemaindersResponse implements Parcelable {
    @SerializedName(value = "models")
    private List<RemaindersGroup> remaindersGroupList;

    public RemaindersResponse() {
    }

    protected RemaindersResponse(Parcel in) {
        // A list written as null comes back as null.
        remaindersGroupList = in.createTypedArrayList(RemaindersGroup.CREATOR);
    }

    /**
     * Unlike the other response wrappers, this getter has no empty-list fallback and returns null
     * when "models" was missing, so callers must check for null.
     */
    public List<RemaindersGroup> getRemaindersGroupList() {
        return remaindersGroupList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(remaindersGroupList);
    }

    public static final Creator<RemaindersResponse> CREATOR = new Creator<RemaindersResponse>() {
        @Override
        public RemaindersResponse createFromParcel(Parcel in) {
            return new RemaindersResponse(in);
        }

        @Override
        public RemaindersResponse[] newArray(int size) {
            return new RemaindersResponse[size];
        }
    };

    @Override
    public String toString() {
        return "RemaindersResponse{" +
                "remaindersGroupList=" + remaindersGroupList +
                '}';
    }
}
