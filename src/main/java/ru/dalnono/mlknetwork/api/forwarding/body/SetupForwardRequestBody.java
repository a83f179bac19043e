/*
 * Request body for setting up call forwarding, with one number for unconditional forwarding,
 * numbers for the busy, out-of-reach and no-answer cases, and a no-answer timeout. unconditional()
 * fills only the first field. withConditions() returns a builder that changes one shared instance
 * and hands that instance out from build(). All five fields are strings, and they are parceled in
 * declaration order.
 */
package ru.dalnono.mlknetwork.api.forwarding.body;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SetupForwardRequestBody implements Parcelable {

    @SerializedName("unconditionalNumber")
    private String unconditionalNumber;

    @SerializedName("busyNumber")
    private String busyNumber;

    /**
     * The JSON keys are lower case with no separators, so for this field and the two no-answer
     * fields the Java name differs from the key Gson writes.
     */
    @SerializedName("outofreachNumber")
    private String outOfReachNumber;

    @SerializedName("noanswerNumber")
    private String noAnswerNumber;

    @SerializedName("noanswerTimeout")
    private String noAnswerTimeout;

    public SetupForwardRequestBody() {
    }

    public static SetupForwardRequestBody unconditional(String unconditionalNumber) {
        SetupForwardRequestBody requestBody = new SetupForwardRequestBody();
        requestBody.unconditionalNumber = unconditionalNumber;

        return requestBody;
    }

    /**
     * Any condition the caller never sets keeps a null field, and unconditionalNumber always stays
     * null on this path.
     */
    public static ConditionsBuilder withConditions() {
        return new ConditionsBuilder();
    }

    protected SetupForwardRequestBody(Parcel in) {
        unconditionalNumber = in.readString();
        busyNumber = in.readString();
        outOfReachNumber = in.readString();
        noAnswerNumber = in.readString();
        noAnswerTimeout = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unconditionalNumber);
        dest.writeString(busyNumber);
        dest.writeString(outOfReachNumber);
        dest.writeString(noAnswerNumber);
        dest.writeString(noAnswerTimeout);
    }

    @SuppressWarnings("unused")
    public static final Creator<SetupForwardRequestBody> CREATOR = new Creator<SetupForwardRequestBody>() {
        @Override
        public SetupForwardRequestBody createFromParcel(Parcel in) {
            return new SetupForwardRequestBody(in);
        }

        @Override
        public SetupForwardRequestBody[] newArray(int size) {
            return new SetupForwardRequestBody[size];
        }
    };

    public static class ConditionsBuilder {

        /**
         * The builder holds a single instance that build returns itself. Setter calls made after
         * build therefore change a body that was already returned, and calling build twice yields
         * the same object.
         */
        private SetupForwardRequestBody requestBody = new SetupForwardRequestBody();

        public ConditionsBuilder busy(String number) {
            requestBody.busyNumber = number;
            return this;
        }

        public ConditionsBuilder outOfReach(String number) {
            requestBody.outOfReachNumber = number;

            return this;
        }

        /**
         * The number and timeout are always set together. The timeout is a string passed on
         * without parsing or a range check.
         */
        public ConditionsBuilder noAnswer(String number, String timeout) {
            requestBody.noAnswerNumber = number;
            requestBody.noAnswerTimeout = timeout;

            return this;
        }

        public SetupForwardRequestBody build() {
            return requestBody;
        }
    }
}
