/*
 * Builds the JSON body for the community member calls. Each static factory creates an empty
 * instance and fills exactly one of the three fields, leaving the other two null, so one class
 * serves invites, removals and invitation answers. The object can also be parceled, with the
 * fields in a fixed order.
 */
package ru.dalnono.mlknetwork.api.family.body;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FamilyRequestBody implements Parcelable {

    @SerializedName(value = "msisdnNewAbonent")
    private String newUserMsisdn;

    @SerializedName(value = "msisdnDelAbonent")
    private String deleteUserMsisdn;

    /**
     * A boxed Boolean, so it stays null for invite and removal bodies instead of defaulting to
     * false.
     */
    @SerializedName(value = "accept")
    private Boolean accept;

    public static FamilyRequestBody inviteUser(String msisdn) {
        FamilyRequestBody body = new FamilyRequestBody();
        body.newUserMsisdn = msisdn;
        return body;
    }

    public static FamilyRequestBody deleteUser(String msisdn) {
        FamilyRequestBody body = new FamilyRequestBody();
        body.deleteUserMsisdn = msisdn;
        return body;
    }

    public static FamilyRequestBody answerForInvitation(boolean accept) {
        FamilyRequestBody body = new FamilyRequestBody();
        // The primitive argument is autoboxed, so an answer body always carries a non-null true or
        // false.
        body.accept = accept;
        return body;
    }

    public FamilyRequestBody() {
    }

    protected FamilyRequestBody(Parcel parcel) {
        newUserMsisdn = parcel.readString();
        deleteUserMsisdn = parcel.readString();
        // Reads back the Boolean written as a Serializable, null included, at the same position
        // writeToParcel uses.
        accept = (Boolean) parcel.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(newUserMsisdn);
        parcel.writeString(deleteUserMsisdn);
        parcel.writeSerializable(accept);
    }

    public static final Parcelable.Creator<FamilyRequestBody> CREATOR = new Parcelable.Creator<FamilyRequestBody>() {

        @Override
        public FamilyRequestBody createFromParcel(Parcel parcel) {
            return new FamilyRequestBody(parcel);
        }

        @Override
        public FamilyRequestBody[] newArray(int size) {
            return new FamilyRequestBody[size];
        }
    };
}
