/*
 * Holds the family identifier that Gson reads from the JSON key "communityId", and passes it
 * between Android components as a Parcelable. The parcel holds exactly one string: writeToParcel
 * writes it, and CREATOR rebuilds the object through the Parcel constructor.
 */
package ru.dalnono.mlknetwork.api.family.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Class implements {@link Parcelable}
 */

public class CreateFamilyResponse implements Parcelable {
    public static final Parcelable.Creator<CreateFamilyResponse> CREATOR
            = new Parcelable.Creator<CreateFamilyResponse>() {
        @Override
        public CreateFamilyResponse createFromParcel(Parcel source) {
            return new CreateFamilyResponse(source);
        }

        @Override
        public CreateFamilyResponse[] newArray(int size) {
            return new CreateFamilyResponse[size];
        }
    };
    /**
     * Family ID
     */
    @SerializedName(value = "communityId")
    private String familyId;

    public CreateFamilyResponse() {
    }

    /**
     * {@link Parcelable} implementation
     */
    protected CreateFamilyResponse(Parcel in) {
        // Reads back the single string that writeToParcel stored. A null familyId comes back as
        // null, because writeString and readString both carry null.
        this.familyId = in.readString();
    }

    /**
     * Get family ID
     *
     * @return family ID
     */
    public String getFamilyId() {
        return familyId;
    }

    /**
     * {@link Parcelable} implementation
     */
    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    /**
     * {@link Parcelable} implementation
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.familyId);
    }

    /**
     * Convert data to readable String
     */
    @Override
    public String toString() {
        return "CreateFamilyResponse{"
                + "familyId='" + familyId + '\''
                + '}';
    }
}
