/*
 * Holds the autologin notice text, the confirmation popup's header and message, and a shown flag,
 * all kept as strings exactly as the JSON gives them. SerializedName maps the server's keys onto
 * differently named fields, so renaming a field leaves parsing unchanged while the annotation
 * values must keep matching the server. The object is Parcelable and writes and reads its four
 * strings in the same order.
 */
package ru.dalnono.mlknetwork.api.auth.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetAutoLoginNotificationResponse implements Parcelable {

    @SerializedName(value = "msg")
    private String message;
    /**
     * Kept as a string rather than a boolean; the conversion happens only in isWasShown.
     */
    @SerializedName(value = "autologinShown")
    private String wasShown;
    @SerializedName(value = "confirmationPopupMsg")
    private String confirmationMessage;
    @SerializedName(value = "confirmationPopupHeader")
    private String confirmMessageHeader;

    public GetAutoLoginNotificationResponse() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Boolean.valueOf yields true only for "true" in any letter case; null, "1" or "yes" all give
     * false.
     */
    public boolean isWasShown() {
        return Boolean.valueOf(wasShown);
    }

    public void setWasShown(String wasShown) {
        this.wasShown = wasShown;
    }

    public String getConfirmationMessage() {
        return confirmationMessage;
    }

    public String getConfirmMessageHeader() {
        return confirmMessageHeader;
    }

    public void setConfirmationMessage(String confirmationMessage) {
        this.confirmationMessage = confirmationMessage;
    }

    public void setConfirmMessageHeader(String confirmMessageHeader) {
        this.confirmMessageHeader = confirmMessageHeader;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is message, wasShown, confirmation message, header, and the parcel constructor
        // must read in this same order.
        dest.writeString(message);
        dest.writeString(wasShown);
        dest.writeString(confirmationMessage);
        dest.writeString(confirmMessageHeader);
    }

    protected GetAutoLoginNotificationResponse(Parcel in) {
        message = in.readString();
        wasShown = in.readString();
        confirmationMessage = in.readString();
        confirmMessageHeader = in.readString();
    }

    public static final Creator<GetAutoLoginNotificationResponse> CREATOR = new Creator<GetAutoLoginNotificationResponse>() {
        @Override
        public GetAutoLoginNotificationResponse createFromParcel(Parcel in) {
            return new GetAutoLoginNotificationResponse(in);
        }

        @Override
        public GetAutoLoginNotificationResponse[] newArray(int size) {
            return new GetAutoLoginNotificationResponse[size];
        }
    };

    @Override
    public String toString() {
        // Prints wasShown as the raw string, not the converted flag.
        return "GetAutoLoginNotificationResponse{" +
                "message='" + message + '\'' +
                ", wasShown='" + wasShown + '\'' +
                ", confirmationMessage='" + confirmationMessage + '\'' +
                ", confirmMessageHeader='" + confirmMessageHeader + '\'' +
                '}';
    }
}
