/*
 * Holds a single success flag read from the JSON key "ok" and lets it travel between Android
 * components as a Parcelable, encoded as one byte.
 */
package ru.dalnono.mlknetwork.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OkResponse implements Parcelable {
    /**
     * Gson fills this from the "ok" key, so the field can be renamed without touching the JSON
     * mapping, but the annotation value must match the server key.
     */
    @SerializedName(value = "ok")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public OkResponse() {
    }

    protected OkResponse(Parcel in) {
        success = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as 1 or 0; the parcel constructor treats any nonzero byte as true.
        dest.writeByte((byte) (success ? 1 : 0));
    }

    public static final Parcelable.Creator<OkResponse> CREATOR = new Parcelable.Creator<OkResponse>() {
        @Override
        public OkResponse createFromParcel(Parcel in) {
            return new OkResponse(in);
        }

        @Override
        public OkResponse[] newArray(int size) {
            return new OkResponse[size];
        }
    };
}
