/*
 * Builds the profile-update payload through chained setters on an empty instance from create().
 * Gson sends birthDate under the JSON key "birthdate" and every other field under its own name.
 * The birth date is formatted to text when it is set, so the body holds only strings. The Parcel
 * constructor and writeToParcel must keep the same five-field order for the object to round-trip
 * between components.
 */
package ru.dalnono.mlknetwork.api.settings.body;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

public class UserProfileRequestBody implements Parcelable {

    /**
     * Formats a date such as 1 March 1990, 14:05 as "01.03.1990 14:05". The locale is fixed from
     * the device default when the class loads.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());

    private String email;

    private String name;

    @SerializedName(value = "birthdate")
    private String birthDate;

    private String additionalPhoneNumber;

    private String vkid;

    public UserProfileRequestBody() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * would shift values into the wrong fields.
     */
    protected UserProfileRequestBody(Parcel in) {
        email = in.readString();
        name = in.readString();
        birthDate = in.readString();
        additionalPhoneNumber = in.readString();
        vkid = in.readString();
    }

    public static UserProfileRequestBody create() {
        return new UserProfileRequestBody();
    }

    public UserProfileRequestBody email(String email) {
        this.email = email;
        return this;
    }

    public UserProfileRequestBody name(String name) {
        this.name = name;
        return this;
    }

    public UserProfileRequestBody additionalPhoneNumber(String additPhoneNumber) {
        this.additionalPhoneNumber = additPhoneNumber;
        return this;
    }

    /**
     * A null date leaves any earlier value untouched, so this method cannot reset birthDate to
     * null.
     */
    public UserProfileRequestBody birthDate(Date birthDate) {
        if (birthDate != null) this.birthDate = DATE_FORMAT.format(birthDate);
        return this;
    }

    public UserProfileRequestBody withVkId(String vkid) {
        this.vkid = vkid;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(name);
        dest.writeString(birthDate);
        dest.writeString(additionalPhoneNumber);
        dest.writeString(vkid);
    }

    @Override
    public String toString() {
        return "UserProfileRequestBody{" +
                "email='" + email + '\'' +
                ", name='" + name + '\'' +
                ", birthDate='" + birthDate + '\'' +
                ", additionalPhoneNumber='" + additionalPhoneNumber + '\'' +
                '}';
    }

    /**
     * Android finds this static field by name when it rebuilds the body from a Parcel.
     */
    public static final Creator<UserProfileRequestBody> CREATOR = new Creator<UserProfileRequestBody>() {
        @Override
        public UserProfileRequestBody createFromParcel(Parcel in) {
            return new UserProfileRequestBody(in);
        }

        @Override
        public UserProfileRequestBody[] newArray(int size) {
            return new UserProfileRequestBody[size];
        }
    };
}
