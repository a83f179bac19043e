/*
 * Describes a successful login: a numeric msisdn, a display name, a nested status object and
 * several strings. Gson fills the fields by their own names because none carry SerializedName, so
 * the JSON key for the status is "status" even though the getter is getLoginStatus. Both the outer
 * class and the nested LoginStatus are Parcelable. The outer parcel embeds the status with
 * writeParcelable and restores it with readParcelable, so the two field orders must stay mirrored.
 */
package ru.dalnono.mlknetwork.api.auth.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginResponse implements Parcelable {
    private long msisdn;
    private String name;
    private LoginStatus status;
    private String widgetKey;
    private String accessLevel;
    private String billingType;

    public long getMsisdn() {
        return msisdn;
    }

    public String getName() {
        return name;
    }

    public LoginStatus getLoginStatus() {
        return status;
    }

    public String getWidgetKey() {
        return widgetKey;
    }

    public String getAccessLevel() {
        return accessLevel;
    }

    public String getBillingType() {
        return billingType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(msisdn);
        dest.writeString(name);
        // writeParcelable records the class name before the contents and writes a null marker when
        // status is null, so a missing status comes back as null.
        dest.writeParcelable(status, flags);
        dest.writeString(widgetKey);
        dest.writeString(accessLevel);
        dest.writeString(billingType);
    }

    /**
     * Holds a status id, its text and an ordering value, and parcels them in the order id, text,
     * orderedStatus.
     */
    public static class LoginStatus implements Parcelable {
        private int id;
        private String text;
        private int orderedStatus;

        /**
         * Package-private and called by CREATOR below; it must read in the same order as
         * writeToParcel.
         */
        LoginStatus(Parcel in) {
            id = in.readInt();
            text = in.readString();
            orderedStatus = in.readInt();
        }

        public LoginStatus() {
        }

        public int getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public int getOrderedStatus() {
            return orderedStatus;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(text);
            dest.writeInt(orderedStatus);
        }

        public static final Creator<LoginStatus> CREATOR = new Creator<LoginStatus>() {
            @Override
            public LoginStatus createFromParcel(Parcel in) {
                return new LoginStatus(in);
            }

            @Override
            public LoginStatus[] newArray(int size) {
                return new LoginStatus[size];
            }
        };
    }

    protected LoginResponse(Parcel in) {
        msisdn = in.readLong();
        name = in.readString();
        // Passes the class loader of LoginStatus so that readParcelable can instantiate the nested
        // type; the read order mirrors writeToParcel.
        status = in.readParcelable(LoginStatus.class.getClassLoader());
        widgetKey = in.readString();
        accessLevel = in.readString();
        billingType = in.readString();
    }

    public static final Creator<LoginResponse> CREATOR = new Creator<LoginResponse>() {
        @Override
        public LoginResponse createFromParcel(Parcel in) {
            return new LoginResponse(in);
        }

        @Override
        public LoginResponse[] newArray(int size) {
            return new LoginResponse[size];
        }
    };

    /**
     * LoginStatus does not override toString, so the status appears as its class name and hash
     * code.
     */
    @Override
    public String toString() {
        return "LoginResponse{" +
                "msisdn=" + msisdn +
                ", name='" + name + '\'' +
                ", status=" + status +
                ", widgetKey='" + widgetKey + '\'' +
                ", accessLevel='" + accessLevel + '\'' +
                ", billingType='" + billingType + '\'' +
                '}';
    }
}
