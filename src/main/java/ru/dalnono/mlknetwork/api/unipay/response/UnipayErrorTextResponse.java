/*
 * Carries an error message that Gson reads from the "text" key, and passes it through a Parcel as
 * a single string.
 */
package ru.dalnono.mlknetwork.api.unipay.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UnipayErrorTextResponse implements Parcelable {

    @SerializedName(value = "text")
    private String errorText;

    /**
     * Returns null when the reply had no "text" key; no default is put in its place.
     */
    public String getErrorText() {
        return errorText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a reply without "text" still parcels and reads back as
        // null.
        dest.writeString(this.errorText);
    }

    public UnipayErrorTextResponse() {
    }

    protected UnipayErrorTextResponse(Parcel in) {
        this.errorText = in.readString();
    }

    public static final Parcelable.Creator<UnipayErrorTextResponse> CREATOR = new Parcelable.Creator<UnipayErrorTextResponse>() {
        @Override
        public UnipayErrorTextResponse createFromParcel(Parcel source) {
            return new UnipayErrorTextResponse(source);
        }

        @Override
        public UnipayErrorTextResponse[] newArray(int size) {
            return new UnipayErrorTextResponse[size];
        }
    };

    @Override
    public String toString() {
        // A null text prints as 'null' inside the quotes, the same as the literal word.
        return "UnipayErrorTextResponse{" +
                "errorText='" + errorText + '\'' +
                '}';
    }
}
