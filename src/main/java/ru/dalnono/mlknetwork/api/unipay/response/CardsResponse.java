/*
 * Holds a server reply listing bank cards, plus five older flat limit amounts, and filters the
 * cards by status for callers. Each status getter takes the same path: getCardList turns a null
 * list into an empty one, filterCardsForStatus keeps the cards whose status is among the requested
 * ones, and the result is sorted by BankCard's own ordering. The deprecated amounts are regrouped
 * on demand into a BankCardsLimits object, and all six fields go through a Parcel in a fixed
 * order.
 */
package ru.dalnono.mlknetwork.api.unipay.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.dalnono.mlknetwork.api.unipay.entity.BankCard;
import ru.dalnono.mlknetwork.api.unipay.entity.limits.BankCardsLimits;
import ru.dalnono.mlknetwork.api.unipay.entity.properties.BankCardStatus;

import com.google.gson.annotations.SerializedName;

public class CardsResponse implements Parcelable {
    /**
     * The five amount fields carry no SerializedName, so Gson reads them from keys equal to the
     * field names.
     */
    @Deprecated
    private BigDecimal minTransactionAmount;
    @Deprecated
    private BigDecimal transactionMaxAmount;
    @Deprecated
    private BigDecimal dayMaxAmount;
    @Deprecated
    private BigDecimal weekMaxAmount;
    @Deprecated
    private BigDecimal monthMaxAmount;
    @SerializedName(value = "cards")
    private List<BankCard> cardList;

    @Deprecated
    public BankCardsLimits getLimits() {
        return buildLimits();
    }

    @Deprecated
    private BankCardsLimits buildLimits() {
        // A new limits object is built on each call, so changing it does not change this response.
        BankCardsLimits limits = new BankCardsLimits();
        limits.setDayMaxAmount(dayMaxAmount);
        limits.setMinTransactionAmount(minTransactionAmount);
        limits.setMonthMaxAmount(monthMaxAmount);
        limits.setTransactionMaxAmount(transactionMaxAmount);
        limits.setWeekMaxAmount(weekMaxAmount);
        return limits;
    }

    public List<BankCard> getCardList() {
        return cardList == null ? Collections.<BankCard>emptyList() : cardList;
    }

    public List<BankCard> getActiveCards() {
        return getCardsForStatus(BankCardStatus.ACTIVE);
    }

    public List<BankCard> getAliveCards() {
        return getCardsForStatus(BankCardStatus.ACTIVE, BankCardStatus.ON_REGISTRATION);
    }

    public List<BankCard> getCardsOnRegistration() {
        return getCardsForStatus(BankCardStatus.ON_REGISTRATION);
    }

    private List<BankCard> getCardsForStatus(BankCardStatus... bankCardStatusList) {
        List<BankCard> bankCardList;
        // With no cards at all the result is an immutable empty list; otherwise it is a fresh
        // ArrayList, possibly empty, that the caller may change without touching cardList.
        if (getCardList().isEmpty()) {
            bankCardList = Collections.emptyList();
        } else {
            bankCardList = filterCardsForStatus(getCardList(), bankCardStatusList);
            // Sorting in place relies on the mutable copy made by the filter. For cards that are
            // ACTIVE, DELETED and ON_REGISTRATION, getAliveCards keeps the first and third, then
            // orders them.
            Collections.sort(bankCardList);
        }
        return bankCardList;
    }

    private List<BankCard> filterCardsForStatus(List<BankCard> bankCardList, BankCardStatus... statuses) {
        List<BankCard> cards = new ArrayList<>();
        for (BankCard bankCard : bankCardList) {
            if (contains(statuses, bankCard.getCardStatus())) {
                cards.add(bankCard);
            }
        }
        return cards;
    }

    private boolean contains(BankCardStatus[] array, BankCardStatus value) {
        for (BankCardStatus obj : array) {
            // Identity comparison is enough for enum constants, and a card whose status is null
            // matches no requested status.
            if (obj == value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these back in the same order, so the two sequences of calls
        // must stay aligned.
        dest.writeSerializable(this.minTransactionAmount);
        dest.writeSerializable(this.transactionMaxAmount);
        dest.writeSerializable(this.dayMaxAmount);
        dest.writeSerializable(this.weekMaxAmount);
        dest.writeSerializable(this.monthMaxAmount);
        dest.writeTypedList(this.cardList);
    }

    public CardsResponse() {
    }

    protected CardsResponse(Parcel in) {
        this.minTransactionAmount = (BigDecimal) in.readSerializable();
        this.transactionMaxAmount = (BigDecimal) in.readSerializable();
        this.dayMaxAmount = (BigDecimal) in.readSerializable();
        this.weekMaxAmount = (BigDecimal) in.readSerializable();
        this.monthMaxAmount = (BigDecimal) in.readSerializable();
        this.cardList = in.createTypedArrayList(BankCard.CREATOR);
    }

    public static final Parcelable.Creator<CardsResponse> CREATOR = new Parcelable.Creator<CardsResponse>() {
        @Override
        public CardsResponse createFromParcel(Parcel source) {
            return new CardsResponse(source);
        }

        @Override
        public CardsResponse[] newArray(int size) {
            return new CardsResponse[size];
        }
    };
}
