/*
 * Describes the current user's standing in a multisim community: a description, a raw status
 * string from JSON, two integer counters and two flags. The raw status is turned into a Status
 * enum on first request and cached, and every role check reads that cached value. Parceling writes
 * the raw string and the cached enum separately, so a copy keeps whatever was already resolved.
 */
package ru.dalnono.mlknetwork.api.family.entity;

import android.os.Parcel;
import android.os.Parcelable;

import ru.dalnono.mlknetwork.converter.Exclude;

import com.google.gson.annotations.SerializedName;

public class FamilyInfo implements Parcelable {

    private String description;

    @SerializedName(value = "status")
    private String statusName;

    private int amount;
    private int charge;
    private boolean blocked;
    private boolean enabled;

    @Exclude
    private Status status;

    protected FamilyInfo(Parcel parcel) {
        description = parcel.readString();
        statusName = parcel.readString();
        amount = parcel.readInt();
        charge = parcel.readInt();
        // Booleans travel as single bytes, 1 for true and 0 for false, matching writeToParcel.
        blocked = parcel.readByte() != 0;
        enabled = parcel.readByte() != 0;
        status = (Status) parcel.readSerializable();
    }

    public FamilyInfo() {
    }

    public String getDescription() {
        return description;
    }

    public Status getStatus() {
        // Resolves only on the first call. For example, a statusName of "participant" is matched
        // once to PARTICIPANT, and that constant is returned from then on.
        if (status == null) {
            status = Status.from(statusName);
        }
        return status;
    }

    public int getAmount() {
        return amount;
    }

    public int getCharge() {
        return charge;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isInvited() {
        return getStatus() == Status.INVITED;
    }

    public boolean isOrganizer() {
        return getStatus() == Status.ORGANIZER;
    }

    public boolean isParticipant() {
        return getStatus() == Status.PARTICIPANT;
    }

    @Override
    public String toString() {
        return "FamilyInfo{" +
                "description='" + description + '\'' +
                ", status='" + statusName + '\'' +
                ", amount=" + amount +
                ", charge=" + charge +
                ", blocked=" + blocked +
                ", enabled=" + enabled +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(description);
        parcel.writeString(statusName);
        parcel.writeInt(amount);
        parcel.writeInt(charge);
        parcel.writeByte((byte) (blocked ? 1 : 0));
        parcel.writeByte((byte) (enabled ? 1 : 0));
        // The enum is Serializable, so the cached status can be written directly. Before getStatus
        // has run, this writes null and the copy resolves the status again on demand.
        parcel.writeSerializable(status);
    }

    public static final Parcelable.Creator<FamilyInfo> CREATOR = new Parcelable.Creator<FamilyInfo>() {

        @Override
        public FamilyInfo createFromParcel(Parcel parcel) {
            return new FamilyInfo(parcel);
        }

        @Override
        public FamilyInfo[] newArray(int size) {
            return new FamilyInfo[size];
        }
    };

    public enum Status {

        ORGANIZER("organizer"),
        PARTICIPANT("participant"),
        INVITED("invited"),
        UNKNOWN("");

        private String status;

        Status(String status) {
            this.status = status;
        }

        /**
         * Calls equals on each constant's wire string, so a null name matches nothing. Any name
         * other than "organizer", "participant" or "invited" yields UNKNOWN, and matching is case
         * sensitive, so "Organizer" also gives UNKNOWN.
         */
        public static Status from(String statusName) {
            for (Status status : Status.values()) {
                if (status.status.equals(statusName)) {
                    return status;
                }
            }
            return UNKNOWN;
        }
    }
}
