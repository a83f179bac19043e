/*
 * Request body for resetting call forwarding. It carries a single string flag and can travel
 * through a Parcel. Only the two factories set the flag: "1" for an unconditional reset and "0"
 * otherwise.
 */
package ru.dalnono.mlknetwork.api.forwarding.body;

import android.os.Parcel;
import android.os.Parcelable;

public class ResetForwardRequestBody implements Parcelable {

    private String resetUnconditional;

    /**
     * A body made with this constructor leaves the flag null, unlike either factory.
     */
    public ResetForwardRequestBody() {
    }

    public static ResetForwardRequestBody unconditional() {
        ResetForwardRequestBody requestBody = new ResetForwardRequestBody();
        requestBody.resetUnconditional = "1";

        return requestBody;
    }

    public static ResetForwardRequestBody withCondition() {
        ResetForwardRequestBody requestBody = new ResetForwardRequestBody();
        requestBody.resetUnconditional = "0";

        return requestBody;
    }

    protected ResetForwardRequestBody(Parcel in) {
        resetUnconditional = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as a string, so a null flag from the no-arg constructor comes back
        // from the Parcel as null.
        dest.writeString(resetUnconditional);
    }

    @SuppressWarnings("unused")
    public static final Creator<ResetForwardRequestBody> CREATOR = new Creator<ResetForwardRequestBody>() {
        @Override
        public ResetForwardRequestBody createFromParcel(Parcel in) {
            return new ResetForwardRequestBody(in);
        }

        @Override
        public ResetForwardRequestBody[] newArray(int size) {
            return new ResetForwardRequestBody[size];
        }
    };
}
