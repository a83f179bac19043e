/*
 * Holds a promo code with its expiry date, used count and maximum use count, and can travel
 * through an Android Parcel. The counts are BigDecimal values and read as zero when missing, while
 * the code and expiry date are returned as stored and may be null.
 */
package ru.dalnono.mlknetwork.api.vk.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class PromoCode implements Parcelable {

    private String expireDate;
    private BigDecimal usedCount;
    private BigDecimal maxUseCount;
    private String code;

    public PromoCode() {

    }

    /**
     * Reads in the same order writeToParcel writes: expireDate, usedCount, maxUseCount, code.
     * Changing one order without the other would mix up the fields.
     */
    protected PromoCode(Parcel in) {
        this.expireDate = in.readString();
        this.usedCount = (BigDecimal) in.readSerializable();
        this.maxUseCount = (BigDecimal) in.readSerializable();
        this.code = in.readString();
    }

    public String getExpireDate() {
        return expireDate;
    }

    /**
     * A null count becomes zero. With both counts missing, a caller comparing usedCount to
     * maxUseCount sees 0 of 0.
     */
    public BigDecimal getUsedCount() {
        return usedCount == null ? BigDecimal.ZERO : usedCount;
    }

    public BigDecimal getMaxUseCount() {
        return maxUseCount == null ? BigDecimal.ZERO : maxUseCount;
    }

    public String getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields, so null counts stay null after unparcelling. The zero default
        // only happens in the getters.
        dest.writeString(this.expireDate);
        dest.writeSerializable(this.usedCount);
        dest.writeSerializable(this.maxUseCount);
        dest.writeString(this.code);
    }

    public static final Parcelable.Creator<PromoCode> CREATOR = new Parcelable.Creator<PromoCode>() {
        @Override
        public PromoCode createFromParcel(Parcel source) {
            return new PromoCode(source);
        }

        @Override
        public PromoCode[] newArray(int size) {
            return new PromoCode[size];
        }
    };
}
