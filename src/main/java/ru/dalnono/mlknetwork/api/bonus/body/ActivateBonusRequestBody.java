package ru.dalnono.mlknetwork.api.bonus.body;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Тело запроса на активацию бонуса МЛК.
 * Для удобной генерации требуемого тела в случае активации бонуса для себя следует исп.
 * фабричный метод:
 * - {@link #self(String)}.
 * В случае активации бонуса для другого номера телефона, следует исп.
 * фабричный метод:
 * - {@link #another(String, String)}.
 */
public class ActivateBonusRequestBody implements Parcelable {

    /**
     * номер телефона для бонуса.<br/>
     * null - значит активировать бонус для себя
     */
    @SerializedName(value = "msisdn")
    private String phoneNumber;
    /**
     * идентификатор бонуса
     */
    @SerializedName(value = "rewardId")
    private String reward;

    /**
     * Public no-arg constructor. Prefer self or another, so that both fields are set together.
     */
    public ActivateBonusRequestBody() {
    }

    /**
     * Сгенерировать тело для запроса на активацию бонуса для себя.
     *
     * @param rewardId идентификатор бонуса
     * @return сгенерированное тело запроса на активацию бонуса
     */
    public static ActivateBonusRequestBody self(String rewardId) {
        // A null phone number means activation for the caller's own number, as the msisdn field
        // states.
        return another(null, rewardId);
    }

    /**
     * Сгенерировать тело для запроса на активацию бонуса на другом номере телефона.
     *
     * @param phoneNumber номер телефона, на который будет активирован бонус
     * @param rewardId    идентификатор бонуса
     * @return сгенерированное тело запроса на активацию бонуса
     */
    public static ActivateBonusRequestBody another(String phoneNumber, String rewardId) {
        // Arguments are stored as given, with no check, so a null rewardId still yields a body.
        ActivateBonusRequestBody body = new ActivateBonusRequestBody();
        body.phoneNumber = phoneNumber;
        body.reward = rewardId;
        return body;
    }

    /**
     * Read order matches writeToParcel: phone number, then reward id. A null phone number comes
     * back as null after the round trip.
     */
    protected ActivateBonusRequestBody(Parcel in) {
        phoneNumber = in.readString();
        reward = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneNumber);
        dest.writeString(reward);
    }

    public static final Creator<ActivateBonusRequestBody> CREATOR = new Creator<ActivateBonusRequestBody>() {
        @Override
        public ActivateBonusRequestBody createFromParcel(Parcel in) {
            return new ActivateBonusRequestBody(in);
        }

        @Override
        public ActivateBonusRequestBody[] newArray(int size) {
            return new ActivateBonusRequestBody[size];
        }
    };
}
