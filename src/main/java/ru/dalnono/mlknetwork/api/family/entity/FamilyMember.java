/*
 * Represents one member of a multisim community: a phone number, avatar id and name, plus usage
 * counts for traffic, voice and SMS, each paired with a measure-unit string. Like the community
 * info, it keeps the raw status string and lazily resolves it into the shared FamilyInfo.Status
 * enum, caching the result for the role checks. Parceling writes all eleven fields in a fixed
 * order, including the cached enum.
 */
package ru.dalnono.mlknetwork.api.family.entity;

import android.os.Parcel;
import android.os.Parcelable;

import ru.dalnono.mlknetwork.converter.Exclude;

import com.google.gson.annotations.SerializedName;

public class FamilyMember implements Parcelable {

    private String msisdn;
    private String avatarId;
    private String name;
    /**
     * Each spent count is a bare int whose unit is held in the field after it, for example
     * trafficSpentMU for trafficSpent, so display code has to read both.
     */
    private int trafficSpent;
    private String trafficSpentMU;
    private int voiceSpent;
    private String voiceSpentMU;
    private int smsSpent;
    private String smsSpentMU;

    /**
     * The raw wire value; the status field below holds its parsed form.
     */
    @SerializedName(value = "status")
    private String statusName;

    @Exclude
    private FamilyInfo.Status status;

    /**
     * Reads the eleven values in exactly the order writeToParcel writes them. Any mismatch would
     * shift every later field.
     */
    protected FamilyMember(Parcel parcel) {
        msisdn = parcel.readString();
        avatarId = parcel.readString();
        name = parcel.readString();
        trafficSpent = parcel.readInt();
        trafficSpentMU = parcel.readString();
        voiceSpent = parcel.readInt();
        voiceSpentMU = parcel.readString();
        smsSpent = parcel.readInt();
        smsSpentMU = parcel.readString();
        statusName = parcel.readString();
        // Restores the cached status, which is null if getStatus was never called before
        // parceling.
        status = (FamilyInfo.Status) parcel.readSerializable();
    }

    public FamilyMember() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(msisdn);
        parcel.writeString(avatarId);
        parcel.writeString(name);
        parcel.writeInt(trafficSpent);
        parcel.writeString(trafficSpentMU);
        parcel.writeInt(voiceSpent);
        parcel.writeString(voiceSpentMU);
        parcel.writeInt(smsSpent);
        parcel.writeString(smsSpentMU);
        parcel.writeString(statusName);
        parcel.writeSerializable(status);
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public String getName() {
        return name;
    }

    public int getTrafficSpent() {
        return trafficSpent;
    }

    public String getTrafficSpentMU() {
        return trafficSpentMU;
    }

    public int getVoiceSpent() {
        return voiceSpent;
    }

    public String getVoiceSpentMU() {
        return voiceSpentMU;
    }

    public int getSmsSpent() {
        return smsSpent;
    }

    public String getSmsSpentMU() {
        return smsSpentMU;
    }

    public FamilyInfo.Status getStatus() {
        // Uses the same matching as FamilyInfo: an unknown or null name resolves to UNKNOWN. For a
        // member with no recognizable status, all three role checks therefore return false.
        if (status == null) {
            status = FamilyInfo.Status.from(statusName);
        }
        return status;
    }

    /**
     * Every role check goes through getStatus, so the string is matched at most once per instance.
     */
    public boolean isInvited() {
        return getStatus() == FamilyInfo.Status.INVITED;
    }

    public boolean isOrganizer() {
        return getStatus() == FamilyInfo.Status.ORGANIZER;
    }

    public boolean isParticipant() {
        return getStatus() == FamilyInfo.Status.PARTICIPANT;
    }

    @Override
    public String toString() {
        return "CommunityMember{" +
                "msisdn='" + msisdn + '\'' +
                ", avatarId='" + avatarId + '\'' +
                ", name='" + name + '\'' +
                ", trafficSpent=" + trafficSpent +
                ", trafficSpentMU='" + trafficSpentMU + '\'' +
                ", voiceSpent=" + voiceSpent +
                ", voiceSpentMU='" + voiceSpentMU + '\'' +
                ", smsSpent=" + smsSpent +
                ", smsSpentMU='" + smsSpentMU + '\'' +
                ", status='" + statusName + '\'' +
                '}';
    }

    public static final Parcelable.Creator<FamilyMember> CREATOR = new Parcelable.Creator<FamilyMember>() {

        @Override
        public FamilyMember createFromParcel(Parcel parcel) {
            return new FamilyMember(parcel);
        }

        @Override
        public FamilyMember[] newArray(int size) {
            return new FamilyMember[size];
        }
    };
}
