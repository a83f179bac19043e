/*
 * Bundles the alive bank cards with the auto-payments response so both travel together, including
 * through a Parcel, and answers questions about them: whether auto pay is on, whether any or any
 * active cards exist, which card to treat as default and which card the first auto payment uses.
 * Every card query goes through getAliveBankCards, so a null card list behaves as an empty one.
 * The Parcel holds the card list first and the auto-payments response second, and the reading
 * constructor must keep that order.
 */
package ru.vk.mobile.models.unipay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import ru.dalnono.mlknetwork.api.unipay.entity.AutoPayments;
import ru.dalnono.mlknetwork.api.unipay.entity.BankCard;
import ru.dalnono.mlknetwork.api.unipay.entity.properties.BankCardStatus;
import ru.dalnono.mlknetwork.api.unipay.response.AutoPaymentsResponse;

import unnamed.ListUtils;

public class AutoPaymentsComplicatedResponse implements Parcelable {

    private List<BankCard> activeBankCards;
    private AutoPaymentsResponse autoPaymentsInfo;

    public AutoPaymentsComplicatedResponse(List<BankCard> activeBankCards, AutoPaymentsResponse autoPaymentsInfo) {
        this.activeBankCards = activeBankCards;
        this.autoPaymentsInfo = autoPaymentsInfo;
    }

    public AutoPaymentsComplicatedResponse() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; changing one order without the
     * other would read the parcel wrongly.
     */
    protected AutoPaymentsComplicatedResponse(Parcel in) {
        activeBankCards = in.createTypedArrayList(BankCard.CREATOR);
        autoPaymentsInfo = in.readParcelable(AutoPaymentsResponse.class.getClassLoader());
    }

    public static final Creator<AutoPaymentsComplicatedResponse> CREATOR = new Creator<AutoPaymentsComplicatedResponse>() {
        @Override
        public AutoPaymentsComplicatedResponse createFromParcel(Parcel in) {
            return new AutoPaymentsComplicatedResponse(in);
        }

        @Override
        public AutoPaymentsComplicatedResponse[] newArray(int size) {
            return new AutoPaymentsComplicatedResponse[size];
        }
    };

    public List<BankCard> getAliveBankCards() {
        // A null list becomes an empty one so callers can iterate or take its size without a null
        // check.
        return activeBankCards == null ? Collections.emptyList() : activeBankCards;
    }

    public AutoPaymentsResponse getAutoPaymentsInfo() {
        return autoPaymentsInfo;
    }

    public void setAutoPaymentsInfo(AutoPaymentsResponse autoPaymentsInfo) {
        this.autoPaymentsInfo = autoPaymentsInfo;
    }

    public boolean isAutoPayEnabled() {
        // Auto pay counts as enabled only when the response exists and its list holds at least one
        // entry.
        return autoPaymentsInfo != null && !autoPaymentsInfo.getAutoPaymentsList().isEmpty();
    }

    public boolean hasActiveCards() {
        if (ListUtils.isEmpty(getAliveBankCards())) {
            return false;
        }
        for (BankCard bankCard : getAliveBankCards()) {
            if (bankCard.getCardStatus() == BankCardStatus.ACTIVE) {
                return true;
            }
        }
        return false;
    }

    public boolean hasCards() {
        return !ListUtils.isEmpty(getAliveBankCards());
    }

    /**
     * Call only when hasCards() is true, since the last fallback reads index 0. A single card is
     * returned as is; otherwise the first card flagged default wins, then the first ACTIVE card,
     * then simply the first card. Example: [blocked, not default; ACTIVE, not default] gives the
     * second card.
     */
    public BankCard findDefaultCard() {
        BankCard result = null;
        if (getAliveBankCards().size() == 1) {
            result = getAliveBankCards().get(0);
        } else {
            for (BankCard bankCard : getAliveBankCards()) {
                if (bankCard.getIsDefault()) {
                    result = bankCard;
                    break;
                }
            }
            if (result == null) {
                for (BankCard bankCard : getAliveBankCards()) {
                    if (bankCard.getCardStatus() == BankCardStatus.ACTIVE) {
                        result = bankCard;
                        break;
                    }
                }
                if (result == null) {
                    result = getAliveBankCards().get(0);
                }
            }
        }
        return result;
    }

    public BankCard findAutoPayCard() {
        // Only the first auto payment is looked at, so autoPaymentsInfo must be set and its list
        // non-empty, as isAutoPayEnabled() reports. Card ids are compared ignoring case, and null
        // is returned when no alive card matches.
        AutoPayments autoPayments = getAutoPaymentsInfo().getAutoPaymentsList().get(0);
        BankCard card = null;
        for (BankCard bankCard : getAliveBankCards()) {
            if (bankCard.getCardId().equalsIgnoreCase(autoPayments.getCardId())) {
                card = bankCard;
                break;
            }
        }
        return card;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(activeBankCards);
        dest.writeParcelable(autoPaymentsInfo, flags);
    }
}
