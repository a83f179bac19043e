/*
 * Models a payment card as received data. It shows the number in masked form, keeps the default
 * flag as a "Y"/"N" string, and holds nested limits. The card type and status are worked out
 * lazily from the raw number and status id and then cached. A shared DEFAULT_CARD instance
 * overrides the id and color getters with fixed values. compareTo puts active cards first and,
 * among active cards, the default one first. Parceling writes every field including the cached
 * type and status, while equals and hashCode ignore limits, type and status.
 */
package ru.dalnono.mlknetwork.api.unipay.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ru.dalnono.mlknetwork.api.unipay.entity.limits.CardInnerLimits;
import ru.dalnono.mlknetwork.api.unipay.entity.properties.BankCardStatus;
import ru.dalnono.mlknetwork.api.unipay.entity.properties.BankCardType;
import ru.dalnono.mlknetwork.converter.Exclude;

public class BankCard implements Parcelable, Comparable<BankCard>, IUnipayItem {

    public static final String CARD_ID_DEFAULT = "default_id";
    /**
     * DEFAULT_CARD is an anonymous subclass, so its getClass() differs from BankCard. As a result
     * equals never matches it with a plain card, even one whose id is "default_id". A copy rebuilt
     * from a parcel is a plain BankCard, so it returns the stored color field rather than the
     * fixed color string.
     */
    public static final BankCard DEFAULT_CARD = new BankCard(CARD_ID_DEFAULT) {
        @Override
        public String getCardId() {
            return CARD_ID_DEFAULT;
        }

        @Override
        public String getColor() {
            return "gadget-card-color-default";
        }
    };

    /**
     * Android uses this CREATOR to rebuild cards, through the protected Parcel constructor.
     */
    public static final Creator<BankCard> CREATOR = new Creator<BankCard>() {
        @Override
        public BankCard createFromParcel(Parcel in) {
            return new BankCard(in);
        }

        @Override
        public BankCard[] newArray(int size) {
            return new BankCard[size];
        }
    };
    private String cardId;
    private String number;
    private String expireDate;
    private String expire;
    private String isDefault;
    private String color;
    private String name;
    private String status;
    private String statusId;
    private CardInnerLimits limits;

    /**
     * These two fields are caches that getCardType and getCardStatus fill on first access, not
     * values supplied with the card data.
     */
    @Exclude private BankCardType cardType;
    @Exclude private BankCardStatus cardStatus;

    public BankCard() {
    }

    /**
     * Private, and in the shown code it is used only to build DEFAULT_CARD; every other field
     * stays null.
     */
    private BankCard(String cardId) {
        this.cardId = cardId;
    }

    /**
     * Reads in the exact order writeToParcel writes: nine strings, the limits parcelable, then the
     * two cached values. A cache that was still null arrives as null and is computed again on the
     * next getter call.
     */
    protected BankCard(Parcel in) {
        cardId = in.readString();
        number = in.readString();
        expireDate = in.readString();
        expire = in.readString();
        isDefault = in.readString();
        color = in.readString();
        name = in.readString();
        status = in.readString();
        statusId = in.readString();
        // Passing CardInnerLimits' class loader lets the nested parcelable be created, and a null
        // limits field reads back as null.
        limits = in.readParcelable(CardInnerLimits.class.getClassLoader());
        cardType = ((BankCardType) in.readSerializable());
        cardStatus = (BankCardStatus) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardId);
        dest.writeString(number);
        dest.writeString(expireDate);
        dest.writeString(expire);
        dest.writeString(isDefault);
        dest.writeString(color);
        dest.writeString(name);
        dest.writeString(status);
        dest.writeString(statusId);
        dest.writeParcelable(limits, flags);
        // The cached type and status are written even when still null, so a card parceled before
        // any getter call still works after unparceling, because the getter computes the value
        // then.
        dest.writeSerializable(cardType);
        dest.writeSerializable(cardStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCardId() {
        return cardId;
    }

    public String getPan() {
        // A null or empty number is returned as it is, so callers may get null back.
        if (TextUtils.isEmpty(number)) {
            return number;
        }
        // Builds four bullet characters, a space and the last four characters of the number; for
        // example "4111111111111111" becomes "•••• 1111".
        return String.format("\u2022\u2022\u2022\u2022 %s", number.substring(number.length() - 4, number.length()));
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getExpire() {
        return expire;
    }

    public boolean getIsDefault() {
        // Any case of "Y" counts, so "y" is true, while null, "N" or any other value is false.
        // equals compares the raw string, so two cards holding "y" and "Y" report the same default
        // state yet are not equal.
        return isDefault != null && "Y".equalsIgnoreCase(isDefault);
    }

    public void setIsDefault(boolean isDefault) {
        // Writes the uppercase "Y" or "N" that getIsDefault reads back.
        this.isDefault = isDefault ? "Y" : "N";
    }

    public String getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public BankCardType getCardType() {
        // Computed from number on the first call and then cached; if getType returns null, the
        // lookup runs again on every call.
        if (cardType == null) {
            cardType = BankCardType.getType(number);
        }
        return cardType;
    }

    public BankCardStatus getCardStatus() {
        if (cardStatus == null) {
            // Uses the same lazy caching, keyed on statusId.
            cardStatus = BankCardStatus.fromKey(statusId);
        }
        return cardStatus;
    }

    public CardInnerLimits getLimits() {
        return limits;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BankCard bankCard = (BankCard) o;

        // Compares only the nine string fields and leaves out limits and the cached type and
        // status, matching what hashCode uses.
        if (cardId != null ? !cardId.equals(bankCard.cardId) : bankCard.cardId != null)
            return false;
        if (number != null ? !number.equals(bankCard.number) : bankCard.number != null)
            return false;
        if (expireDate != null ? !expireDate.equals(bankCard.expireDate) : bankCard.expireDate != null)
            return false;
        if (expire != null ? !expire.equals(bankCard.expire) : bankCard.expire != null)
            return false;
        if (isDefault != null ? !isDefault.equals(bankCard.isDefault) : bankCard.isDefault != null)
            return false;
        if (color != null ? !color.equals(bankCard.color) : bankCard.color != null) return false;
        if (name != null ? !name.equals(bankCard.name) : bankCard.name != null) return false;
        if (status != null ? !status.equals(bankCard.status) : bankCard.status != null)
            return false;
        return !(statusId != null ? !statusId.equals(bankCard.statusId) : bankCard.statusId != null);
    }

    @Override
    public int hashCode() {
        int result = cardId != null ? cardId.hashCode() : 0;
        result = 31 * result + (number != null ? number.hashCode() : 0);
        result = 31 * result + (expireDate != null ? expireDate.hashCode() : 0);
        result = 31 * result + (expire != null ? expire.hashCode() : 0);
        result = 31 * result + (isDefault != null ? isDefault.hashCode() : 0);
        result = 31 * result + (color != null ? color.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (statusId != null ? statusId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Masks the number through getPan only when it has at least four characters; a shorter or
        // null number is printed raw.
        return "BankCard{" +
                "cardId='" + cardId + '\'' +
                ", number='" + (number == null || number.length() < 4 ? number : getPan()) + '\'' +
                ", expireDate='" + expireDate + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    /**
     * Приоритетность отображения карты среди других.
     * @param another карта для сравнения.
     * @return -1 если эта карта должна быть выше, 0 если эта карта не требует его применения выше другой, 1 если должна быть ниже.
     */
    @Override
    public int compareTo(BankCard another) {
        // Active cards sort before inactive ones. Between two active cards, the default one goes
        // first. Every other pair compares as 0.
        if (getCardStatus() == BankCardStatus.ACTIVE && another.getCardStatus() != BankCardStatus.ACTIVE) {
            return -1;
        } else if (getCardStatus() != BankCardStatus.ACTIVE && another.getCardStatus() == BankCardStatus.ACTIVE) {
            return 1;
        } else if (getCardStatus() == BankCardStatus.ACTIVE && another.getCardStatus() == BankCardStatus.ACTIVE) {
            // The arguments are swapped so that true sorts first: if this card is the default and
            // the other is not, Boolean.compare(false, true) returns -1 and this card goes above.
            return Boolean.compare(another.getIsDefault(), getIsDefault());
        }
        // Many distinct cards compare as 0 here, so a stable sort such as Collections.sort keeps
        // their incoming order.
        return 0;
    }
}
