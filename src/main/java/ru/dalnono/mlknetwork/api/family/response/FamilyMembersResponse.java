package ru.dalnono.mlknetwork.api.family.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.dalnono.mlknetwork.api.family.entity.FamilyMember;

import com.google.gson.annotations.SerializedName;

/**
 * Class implements {@link Parcelable}
 */

public class FamilyMembersResponse implements Parcelable {
    public static final Parcelable.Creator<FamilyMembersResponse> CREATOR
            = new Parcelable.Creator<FamilyMembersResponse>() {
                @Override
                public FamilyMembersResponse createFromParcel(Parcel source) {
                    return new FamilyMembersResponse(source);
                }

                @Override
                public FamilyMembersResponse[] newArray(int size) {
                    return new FamilyMembersResponse[size];
                }
            };
    /**
     * List of family members
     */
    @SerializedName(value = "membersInfoList")
    private List<FamilyMember> membersList;
    /**
     * Family member-owner
     */
    private FamilyMember owner;
    /**
     * Size of available places
     */
    @SerializedName(value = "freeSpace")
    private int membersAvailable;

    public FamilyMembersResponse() {
    }

    /**
     * {@link Parcelable} implementation
     */
    protected FamilyMembersResponse(Parcel in) {
        // Read order must match writeToParcel exactly: list, then owner, then the int. A null list
        // written by writeTypedList comes back as null, not empty.
        this.membersList = in.createTypedArrayList(FamilyMember.CREATOR);
        // FamilyMember's class loader is passed so the owner's class can be found when
        // unparcelling. A null owner comes back as null.
        this.owner = in.readParcelable(FamilyMember.class.getClassLoader());
        this.membersAvailable = in.readInt();
    }

    /**
     * Get list of family members
     *
     * @return list of family member {@link FamilyMember} objects
     */
    public List<FamilyMember> getMembersList() {
        return membersList;
    }

    /**
     * Get family member-owner
     *
     * @return family member-owner {@link FamilyMember} object
     */
    public FamilyMember getOwner() {
        return owner;
    }

    /**
     * Get size of available family places
     *
     * @return size of available places
     */
    public int getMembersAvailable() {
        return membersAvailable;
    }

    /**
     * {@link Parcelable} implementation
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * {@link Parcelable} implementation
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel layout. Reordering here or in the Parcel
        // constructor shifts every later field.
        dest.writeTypedList(this.membersList);
        dest.writeParcelable(this.owner, flags);
        // membersAvailable is a primitive int, so it is 0 rather than null when never set.
        dest.writeInt(this.membersAvailable);
    }

    /**
     * Convert data to readable string
     *
     * @return {@link FamilyMembersResponse} object info
     */
    @Override
    public String toString() {
        return "FamilyMembersResponse{"
                + "membersList=" + membersList
                + ", owner=" + owner
                + ", membersAvailable=" + membersAvailable
                + '}';
    }
}
