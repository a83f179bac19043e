package ru.dalnono.mlknetwork.api.unipay.body;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Параметры для редактирования банковской карты
 */
public class EditCardRequestBody implements Parcelable {

    private String name;
    private String cardId;
    /**
     * This field is sent under the JSON name "color", not "colorCode", so renaming the Java field
     * does not change the request.
     */
    @SerializedName("color") private String colorCode;
    private String payPin;

    public EditCardRequestBody() { }

    /**
     * @param cardId ID банковской карты, которую редактируем
     */
    public static EditCardRequestBody editCard(String cardId) {
        // Only the card ID is set here. Name and color stay null until colorCode or newName is
        // chained.
        EditCardRequestBody requestBody = new EditCardRequestBody();
        requestBody.cardId = cardId;

        return requestBody;
    }

    /**
     * @param colorCode код цвета для отображения банковской карты в интерфейсе
     * @return объект параметров редактирования карты
     */
    public EditCardRequestBody colorCode(String colorCode) {
        // Like newName, this mutates and returns this same object, so a shared instance sees every
        // chained change.
        this.colorCode = colorCode;
        return this;
    }

    /**
     * @param newName новое название банковской карты
     * @return объект параметров редактирования карты
     */
    public EditCardRequestBody newName(String newName) {
        this.name = newName;
        return this;
    }

    /**
     * @param payPin 2PIN карты; нужен, чтобы сделать карту основной
     * @return объект параметров редактирования карты
     */
    public EditCardRequestBody withPayPin(String payPin) {
        this.payPin = payPin;
        return this;
    }

    /**
     * The strings are read in the order name, cardId, colorCode, payPin, matching writeToParcel.
     */
    protected EditCardRequestBody(Parcel in) {
        name = in.readString();
        cardId = in.readString();
        colorCode = in.readString();
        payPin = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(cardId);
        dest.writeString(colorCode);
        dest.writeString(payPin);
    }

    public static final Creator<EditCardRequestBody> CREATOR =
            new Creator<EditCardRequestBody>() {
                @Override
                public EditCardRequestBody createFromParcel(Parcel in) {
                    return new EditCardRequestBody(in);
                }

                @Override
                public EditCardRequestBody[] newArray(int size) {
                    return new EditCardRequestBody[size];
                }
    };

}
