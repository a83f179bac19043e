/*
 * Wraps the single authenticated flag returned by the direct session check and makes it
 * Parcelable, with a public no-argument constructor for JSON parsing and a protected one for
 * unparcelling.
 */
package ru.dalnono.mlknetwork.api.auth.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthDirectResponse implements Parcelable {

    private boolean authenticated;

    public AuthDirectResponse() {
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stored as one byte, 1 for true and 0 for false; the parcel constructor accepts any
        // nonzero byte as true.
        dest.writeByte((byte) (authenticated ? 1 : 0));
    }

    public static final Creator<AuthDirectResponse> CREATOR = new Creator<AuthDirectResponse>() {
        @Override
        public AuthDirectResponse createFromParcel(Parcel in) {
            return new AuthDirectResponse(in);
        }

        @Override
        public AuthDirectResponse[] newArray(int size) {
            return new AuthDirectResponse[size];
        }
    };

    protected AuthDirectResponse(Parcel in) {
        authenticated = in.readByte() != 0;
    }
}
