/*
 * Holds the user's profile as Gson reads it from the server. It has a nested Region, two boolean
 * switches and string fields. The JSON keys "notifications", "autologin", "birthdate" and "vkid"
 * map onto differently named fields, and the remaining keys match field names. When parceled, the
 * Region is written first through its own CREATOR, and the booleans go out as single bytes among
 * the strings. The Parcel constructor must read everything back in that same order.
 */
package ru.dalnono.mlknetwork.api.settings.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserProfile implements Parcelable {

    /**
     * Nested object, parceled as a whole. It stays null when the JSON has no region.
     */
    private Region region;

    /**
     * Read from the JSON key "notifications". An absent key leaves the Java default, false.
     */
    @SerializedName(value = "notifications")
    private boolean smsNotificationsEnable;

    private String email;

    private String contractStart;

    private String name;

    @SerializedName(value = "autologin")
    private boolean autoLoginEnable;

    @SerializedName(value = "birthdate")
    private String birthDate;

    private String additionalPhoneNumber;

    private String oApiName;

    @SerializedName(value = "vkid")
    private String vkId;

    public UserProfile() {
    }

    protected UserProfile(Parcel in) {
        // Passes Region's class loader so the nested Parcelable's class can be resolved. A region
        // written as null reads back as null.
        region = in.readParcelable(Region.class.getClassLoader());
        // Booleans travel as one byte. Any nonzero byte reads back as true, matching the 1 or 0
        // written by writeToParcel.
        smsNotificationsEnable = in.readByte() != 0;
        email = in.readString();
        contractStart = in.readString();
        name = in.readString();
        autoLoginEnable = in.readByte() != 0;
        birthDate = in.readString();
        additionalPhoneNumber = in.readString();
        oApiName = in.readString();
        vkId = in.readString();
    }

    public Region getRegion() {
        return region;
    }

    public boolean isSmsNotificationsEnable() {
        return smsNotificationsEnable;
    }

    public String getEmail() {
        return email;
    }

    public String getContractStart() {
        return contractStart;
    }

    public String getName() {
        return name;
    }

    public boolean isAutoLoginEnable() {
        return autoLoginEnable;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getAdditionalPhoneNumber() {
        return additionalPhoneNumber;
    }

    public String getVkId() {
        return vkId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the region first, matching the constructor's first read. Inserting a field
        // anywhere means changing both methods at the same position.
        dest.writeParcelable(region, flags);
        // Writes true as 1 and false as 0. The constructor turns anything nonzero back into true.
        dest.writeByte((byte) (smsNotificationsEnable ? 1 : 0));
        dest.writeString(email);
        dest.writeString(contractStart);
        dest.writeString(name);
        dest.writeByte((byte) (autoLoginEnable ? 1 : 0));
        dest.writeString(birthDate);
        dest.writeString(additionalPhoneNumber);
        dest.writeString(oApiName);
        dest.writeString(vkId);
    }

    @Override
    public String toString() {
        return "UserProfile{" +
                "region=" + region +
                ", smsNotificationsEnable=" + smsNotificationsEnable +
                ", email='" + email + '\'' +
                ", contractStart='" + contractStart + '\'' +
                ", name='" + name + '\'' +
                ", autoLoginEnable=" + autoLoginEnable +
                ", birthDate='" + birthDate + '\'' +
                ", additionalPhoneNumber='" + additionalPhoneNumber + '\'' +
                ", oApiName='" + oApiName + '\'' +
                ", vkId='" + vkId + '\'' +
                '}';
    }

    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel in) {
            return new UserProfile(in);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };

    /**
     * Id and name of the user's region. Gson fills it by field name, and it is parceled as two
     * strings in id-then-name order.
     */
    public static class Region implements Parcelable {

        private String id;

        private String name;

        public Region() {
        }

        protected Region(Parcel in) {
            id = in.readString();
            name = in.readString();
        }

        /**
         * The outer UserProfile constructor reaches this creator through readParcelable, which
         * locates it with the class loader passed there.
         */
        public static final Creator<Region> CREATOR = new Creator<Region>() {
            @Override
            public Region createFromParcel(Parcel in) {
                return new Region(in);
            }

            @Override
            public Region[] newArray(int size) {
                return new Region[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
        }

        @Override
        public String toString() {
            return "Region{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
