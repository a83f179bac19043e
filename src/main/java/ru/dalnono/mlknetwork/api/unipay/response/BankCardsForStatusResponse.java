/*
 * Wraps a count of bank cards and can be passed through a Parcel as a single int.
 */
package ru.dalnono.mlknetwork.api.unipay.response;

import android.os.Parcel;
import android.os.Parcelable;

public class BankCardsForStatusResponse implements Parcelable {

    private int cardsCount;

    public BankCardsForStatusResponse(int cardsCount) {
        this.cardsCount = cardsCount;
    }

    /**
     * Only a positive count means cards exist; zero and any negative value both read as no cards.
     */
    public boolean isHasCards() {
        return cardsCount > 0;
    }

    public int getCardsCount() {
        return cardsCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cardsCount);
    }

    /**
     * Reads back the one int that writeToParcel wrote, so both must change together if a field is
     * added.
     */
    protected BankCardsForStatusResponse(Parcel in) {
        this.cardsCount = in.readInt();
    }

    public static final Parcelable.Creator<BankCardsForStatusResponse> CREATOR = new Parcelable.Creator<BankCardsForStatusResponse>() {
        @Override
        public BankCardsForStatusResponse createFromParcel(Parcel source) {
            return new BankCardsForStatusResponse(source);
        }

        @Override
        public BankCardsForStatusResponse[] newArray(int size) {
            return new BankCardsForStatusResponse[size];
        }
    };
}
