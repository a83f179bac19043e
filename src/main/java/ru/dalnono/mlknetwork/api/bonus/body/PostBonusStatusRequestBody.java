package ru.dalnono.mlknetwork.api.bonus.body;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

/**
 * Тело запроса, который изменяет статус бонуса МЛК.
 * <lu>Статус может быть:</lu>
 * <li>{@link Status#INCLUDE} - подключить бонусы</li>
 * <li>{@link Status#SUSPEND} - приостановить бонусы</li>
 * <li>{@link Status#RESUME} - возобновить бонусы</li>
 */
public class PostBonusStatusRequestBody implements Parcelable {

    /**
     * Stays null when the body is built through the no-arg constructor rather than create.
     */
    private String status;

    public PostBonusStatusRequestBody() {
    }

    /**
     * Получить тело запроса, который изменит статус бонуса.
     *
     * @param status статус
     * @return тело запроса
     * @see Status
     */
    public static PostBonusStatusRequestBody create(Status status) {
        PostBonusStatusRequestBody body = new PostBonusStatusRequestBody();
        // The wire value is the lowercase constant name, e.g. SUSPEND becomes "suspend", so
        // renaming a constant changes what the server receives. A null status throws
        // NullPointerException here.
        body.status = status.name().toLowerCase(Locale.ROOT);
        return body;
    }

    /**
     * Single field, read the same way writeToParcel writes it.
     */
    protected PostBonusStatusRequestBody(Parcel in) {
        status = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
    }

    public static final Creator<PostBonusStatusRequestBody> CREATOR = new Creator<PostBonusStatusRequestBody>() {
        @Override
        public PostBonusStatusRequestBody createFromParcel(Parcel in) {
            return new PostBonusStatusRequestBody(in);
        }

        @Override
        public PostBonusStatusRequestBody[] newArray(int size) {
            return new PostBonusStatusRequestBody[size];
        }
    };

    /**
     * Возвожные 3 статуса бонуса МЛК:
     * <lu>
     * <li>{@link #INCLUDE} - подключить бонусы</li>
     * <li>{@link #SUSPEND} - приостановить бонусы</li>
     * <li>{@link #RESUME} - возобновить бонусы</li>
     * </lu>
     */
    public enum Status {
        /**
         * Включение участника в МЛК
         */
        INCLUDE,
        /**
         * Возобновление участника МЛК
         */
        RESUME,
        /**
         * Приостановка участника в МЛК
         */
        SUSPEND
    }
}
