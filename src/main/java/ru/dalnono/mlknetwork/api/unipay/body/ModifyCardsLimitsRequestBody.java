/*
 * Carries new spending limits for one bank card, together with the card ID and the 2PIN. The
 * private constructor forces creation through create(cardId); withLimits and withPayPIN then fill
 * in the rest by chaining on the same instance. writeToParcel writes the four BigDecimal limits
 * through Java serialization and then the two strings. The Parcel constructor reads them back in
 * that same order.
 */
package ru.dalnono.mlknetwork.api.unipay.body;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class ModifyCardsLimitsRequestBody implements Parcelable {

    /**
     * Any limit left unset, or passed as null, stays null. Nothing here checks ranges or how the
     * limits relate to each other.
     */
    private BigDecimal singleLimit;
    private BigDecimal dayLimit;
    private BigDecimal weekLimit;
    private BigDecimal monthLimit;
    private String cardId;
    private String payPin;

    private ModifyCardsLimitsRequestBody() {

    }

    public static ModifyCardsLimitsRequestBody create(String cardId) {
        ModifyCardsLimitsRequestBody requestBody = new ModifyCardsLimitsRequestBody();
        requestBody.cardId = cardId;

        return requestBody;
    }

    /**
     * Sets all four limits at once, and each replaces any earlier value. The parameter names
     * differ from the fields: dailyLimit goes to dayLimit, weeklyLimit to weekLimit and
     * monthlyLimit to monthLimit.
     */
    public ModifyCardsLimitsRequestBody withLimits(BigDecimal singleLimit,
                                                   BigDecimal dailyLimit,
                                                   BigDecimal weeklyLimit,
                                                   BigDecimal monthlyLimit) {
        this.singleLimit = singleLimit;
        this.dayLimit = dailyLimit;
        this.weekLimit = weeklyLimit;
        this.monthLimit = monthlyLimit;
        return this;
    }

    /**
     * The spelling differs from the withPayPin methods on the other request bodies.
     */
    public ModifyCardsLimitsRequestBody withPayPIN(String payPin) {
        this.payPin = payPin;
        return this;
    }

    /**
     * Reads the four serialized limits, then cardId and payPin. Reordering these without changing
     * writeToParcel would shift values between fields.
     */
    protected ModifyCardsLimitsRequestBody(Parcel in) {
        singleLimit = (BigDecimal) in.readSerializable();
        dayLimit = (BigDecimal) in.readSerializable();
        weekLimit = (BigDecimal) in.readSerializable();
        monthLimit = (BigDecimal) in.readSerializable();
        cardId = in.readString();
        payPin = in.readString();
    }

    public BigDecimal getSingleLimit() {
        return singleLimit;
    }

    public BigDecimal getDayLimit() {
        return dayLimit;
    }

    public BigDecimal getWeekLimit() {
        return weekLimit;
    }

    public BigDecimal getMonthLimit() {
        return monthLimit;
    }

    public String getCardId() {
        return cardId;
    }

    public String getPayPin() {
        return payPin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(singleLimit);
        dest.writeSerializable(dayLimit);
        dest.writeSerializable(weekLimit);
        dest.writeSerializable(monthLimit);
        dest.writeString(cardId);
        dest.writeString(payPin);
    }

    public static final Creator<ModifyCardsLimitsRequestBody> CREATOR =
            new Creator<ModifyCardsLimitsRequestBody>() {
                @Override
                public ModifyCardsLimitsRequestBody createFromParcel(Parcel in) {
                    return new ModifyCardsLimitsRequestBody(in);
                }

                @Override
                public ModifyCardsLimitsRequestBody[] newArray(int size) {
                    return new ModifyCardsLimitsRequestBody[size];
                }
    };
}
