/*
 * Carries three strings, type, code and message, exposed only through getters, and passes them
 * between Android components as a Parcelable. The no-arg constructor leaves all three null until a
 * JSON mapper or the Parcel constructor fills them.
 */
package ru.dalnono.mlknetwork.api.options.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OptionConflict implements Parcelable {

    private String type;
    private String code;
    private String message;

    public OptionConflict() {

    }

    /**
     * Reads type, code and message in the same order writeToParcel writes them. Changing either
     * side alone would swap the values between fields.
     */
    protected OptionConflict(Parcel in) {
        this.type = in.readString();
        this.code = in.readString();
        this.message = in.readString();
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.code);
        dest.writeString(this.message);
    }

    /**
     * Android uses this to rebuild instances and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<OptionConflict> CREATOR =
            new Parcelable.Creator<OptionConflict>() {
                @Override
                public OptionConflict createFromParcel(Parcel source) {
                    return new OptionConflict(source);
                }

                @Override
                public OptionConflict[] newArray(int size) {
                    return new OptionConflict[size];
                }
            };

    @Override
    public String toString() {
        return "OptionConflict{" +
                "type='" + type + '\'' +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
