/*
 * Carries the single integer the server returns under "hash" for an option check, and can pass it
 * between Android components as a Parcelable.
 */
package ru.dalnono.mlknetwork.api.options.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CheckOptionResponse implements Parcelable {
    /**
     * A primitive int, so a missing "hash" key leaves 0 instead of null.
     */
    @SerializedName(value = "hash")
    private int optionHash;

    public CheckOptionResponse() {
    }

    protected CheckOptionResponse(Parcel in) {
        optionHash = in.readInt();
    }

    public int getOptionHash() {
        return optionHash;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(optionHash);
    }

    public static final Creator<CheckOptionResponse> CREATOR = new Creator<CheckOptionResponse>() {
        @Override
        public CheckOptionResponse createFromParcel(Parcel in) {
            return new CheckOptionResponse(in);
        }

        @Override
        public CheckOptionResponse[] newArray(int size) {
            return new CheckOptionResponse[size];
        }
    };

    @Override
    public String toString() {
        return "CheckOptionResponse{" +
                "optionHash=" + optionHash +
                '}';
    }
}
