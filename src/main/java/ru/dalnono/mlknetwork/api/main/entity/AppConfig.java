package ru.dalnono.mlknetwork.api.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Switches that the server sends for the app.
 */
public class AppConfig implements Parcelable {

    private boolean showVkPromoCode;

    public AppConfig() {
    }

    protected AppConfig(Parcel in) {
        showVkPromoCode = in.readByte() != 0;
    }

    public boolean isShowVkPromoCode() {
        return showVkPromoCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (showVkPromoCode ? 1 : 0));
    }

    public static final Creator<AppConfig> CREATOR = new Creator<AppConfig>() {
        @Override
        public AppConfig createFromParcel(Parcel in) {
            return new AppConfig(in);
        }

        @Override
        public AppConfig[] newArray(int size) {
            return new AppConfig[size];
        }
    };

    @Override
    public String toString() {
        return "AppConfig{showVkPromoCode=" + showVkPromoCode + '}';
    }
}
