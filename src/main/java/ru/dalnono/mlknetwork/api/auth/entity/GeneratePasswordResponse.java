/*
 * Reports whether the server generated a password and how long to wait. It keeps the raw JSON
 * values and converts them only in its getters, and the parcel also stores the raw values.
 */
package ru.dalnono.mlknetwork.api.auth.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class GeneratePasswordResponse implements Parcelable {
    private String passwordGenerated;
    private long timeout;

    public GeneratePasswordResponse() {
    }

    public boolean isPasswordGenerated() {
        // Only the exact string "1" yields true; null, empty, "0" or "true" all give false.
        return TextUtils.isEmpty(passwordGenerated) ? false : "1".equalsIgnoreCase(passwordGenerated);
    }

    public long getTimeout() {
        // Multiplies the stored value by 1000, so a server value of 60 returns 60000; the field
        // itself stays unscaled.
        return timeout * 1000L;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the unscaled timeout, so a round trip through a parcel does not multiply it
        // twice.
        dest.writeString(passwordGenerated);
        dest.writeLong(timeout);
    }

    protected GeneratePasswordResponse(Parcel in) {
        passwordGenerated = in.readString();
        timeout = in.readLong();
    }

    public static final Creator<GeneratePasswordResponse> CREATOR = new Creator<GeneratePasswordResponse>() {
        @Override
        public GeneratePasswordResponse createFromParcel(Parcel in) {
            return new GeneratePasswordResponse(in);
        }

        @Override
        public GeneratePasswordResponse[] newArray(int size) {
            return new GeneratePasswordResponse[size];
        }
    };
}
