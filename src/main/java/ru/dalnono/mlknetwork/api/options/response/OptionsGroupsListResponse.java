/*
 * Wraps the list of option groups the server sends under "list", carries it as a Parcelable, and
 * gives back an empty list when the field is missing.
 */
package ru.dalnono.mlknetwork.api.options.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import ru.dalnono.mlknetwork.api.options.entity.OptionsGroup;

import com.google.gson.annotations.SerializedName;

public class OptionsGroupsListResponse implements Parcelable {
    @SerializedName(value = "list")
    private List<OptionsGroup> optionsGroupList;

    public OptionsGroupsListResponse() {
    }

    protected OptionsGroupsListResponse(Parcel in) {
        // createTypedArrayList mirrors writeTypedList, including a null list coming back as null.
        optionsGroupList = in.createTypedArrayList(OptionsGroup.CREATOR);
    }

    /**
     * Falls back to an immutable empty list, so callers may iterate without a null check but must
     * not modify it.
     */
    public List<OptionsGroup> getOptionsGroupList() {
        return optionsGroupList == null ? Collections.emptyList() : optionsGroupList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(optionsGroupList);
    }

    public static final Creator<OptionsGroupsListResponse> CREATOR = new Creator<OptionsGroupsListResponse>() {
        @Override
        public OptionsGroupsListResponse createFromParcel(Parcel in) {
            return new OptionsGroupsListResponse(in);
        }

        @Override
        public OptionsGroupsListResponse[] newArray(int size) {
            return new OptionsGroupsListResponse[size];
        }
    };

    @Override
    public String toString() {
        return "OptionsGroupsListResponse{" +
                "optionsGroupList=" + optionsGroupList +
                '}';
    }
}
