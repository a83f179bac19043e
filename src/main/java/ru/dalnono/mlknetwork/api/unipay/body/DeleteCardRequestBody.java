/*
 * Request body for removing a bound bank card. deleteCard sets the card ID, while checkMode starts
 * at "0" from its initializer and has no setter. The two strings are written to and read from a
 * Parcel in matching order.
 */
package ru.dalnono.mlknetwork.api.unipay.body;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Параметры для удаления банковской карты
 */
public class DeleteCardRequestBody implements Parcelable {

    /**
     * Restoring from a Parcel overwrites this default with whatever value was written.
     */
    private String checkMode = "0";
    private String cardId;

    public DeleteCardRequestBody() {
    }

    /**
     * @param cardId ID банковской карты, которую удаляем
     */
    public static DeleteCardRequestBody deleteCard(String cardId) {
        DeleteCardRequestBody requestBody = new DeleteCardRequestBody();
        requestBody.cardId = cardId;

        return requestBody;
    }

    /**
     * The order checkMode, then cardId, must match writeToParcel.
     */
    protected DeleteCardRequestBody(Parcel in) {
        checkMode = in.readString();
        cardId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(checkMode);
        dest.writeString(cardId);
    }

    public static final Creator<DeleteCardRequestBody> CREATOR =
            new Creator<DeleteCardRequestBody>() {
        @Override
        public DeleteCardRequestBody createFromParcel(Parcel in) {
            return new DeleteCardRequestBody(in);
        }

        @Override
        public DeleteCardRequestBody[] newArray(int size) {
            return new DeleteCardRequestBody[size];
        }
    };

}
