/*
 * Carries the result of a session check: whether the user is signed in, whether a captcha is
 * required, and several strings returned with it. It is a mutable bean with setters, and it is
 * Parcelable so the result can be passed between Android components. The parcel constructor must
 * read fields in exactly the order writeToParcel writes them.
 */
package ru.dalnono.mlknetwork.api.auth.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class AuthCheckResponse implements Parcelable {
    private boolean authenticated;
    private String operKey;
    private boolean captchaNeeded;
    private String phone;
    private String widgetKey;

    /**
     * Reads boolean, string, boolean, string, string; swapping any two reads would silently shift
     * values into the wrong fields.
     */
    protected AuthCheckResponse(Parcel in) {
        authenticated = in.readByte() != 0;
        operKey = in.readString();
        captchaNeeded = in.readByte() != 0;
        phone = in.readString();
        widgetKey = in.readString();
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public String getOperKey() {
        return operKey;
    }

    public void setOperKey(String operKey) {
        this.operKey = operKey;
    }

    /**
     * Returns a Boolean autoboxed from the primitive field, so it is never null.
     */
    public Boolean getCaptchaNeeded() {
        return captchaNeeded;
    }

    /**
     * The argument is unboxed on assignment, so passing null throws NullPointerException.
     */
    public void setCaptchaNeeded(Boolean captchaNeeded) {
        this.captchaNeeded = captchaNeeded;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWidgetKey() {
        return widgetKey;
    }

    public void setWidgetKey(String widgetKey) {
        this.widgetKey = widgetKey;
    }

    /**
     * False both when phone is null and when it is the empty string.
     */
    public boolean hasPhone() {
        return !TextUtils.isEmpty(phone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the read order in the parcel constructor, with each boolean stored as a single 1
        // or 0 byte.
        dest.writeByte((byte) (authenticated ? 1 : 0));
        dest.writeString(operKey);
        dest.writeByte((byte) (captchaNeeded ? 1 : 0));
        dest.writeString(phone);
        dest.writeString(widgetKey);
    }

    public static final Creator<AuthCheckResponse> CREATOR = new Creator<AuthCheckResponse>() {
        @Override
        public AuthCheckResponse createFromParcel(Parcel in) {
            return new AuthCheckResponse(in);
        }

        @Override
        public AuthCheckResponse[] newArray(int size) {
            return new AuthCheckResponse[size];
        }
    };

    @Override
    public String toString() {
        // Lists every field, including phone and both keys, so the output holds their raw values.
        return "AuthCheckResponse{" +
                "authenticated=" + authenticated +
                ", operKey='" + operKey + '\'' +
                ", captchaNeeded=" + captchaNeeded +
                ", phone='" + phone + '\'' +
                ", widgetKey='" + widgetKey + '\'' +
                '}';
    }
}
