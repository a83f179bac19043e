package ru.dalnono.mlknetwork.api.bonus.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Статус участника МЛК.
 */
public class BonusStatus implements Parcelable {

    /**
     * Nullable Integer, so an absent code stays distinct from 0, which maps to UNCONNECTED.
     */
    private Integer statusCode;
    private BigDecimal bonusBalance;
    private String statusDesc;
    private String includeDate;
    /**
     * Derived from statusCode on the first getStatus call and cached after that.
     */
    private Status status;

    public BonusStatus() {
    }

    protected BonusStatus(Parcel in) {
        // Integer and BigDecimal go through Serializable, so null values survive parceling. The
        // order must match writeToParcel.
        statusCode = (Integer) in.readSerializable();
        bonusBalance = (BigDecimal) in.readSerializable();
        statusDesc = in.readString();
        includeDate = in.readString();
        status = (Status) in.readSerializable();
    }

    public BigDecimal getBonusBalance() {
        return bonusBalance;
    }

    public String getStatusDescription() {
        return statusDesc;
    }

    public String getIncludeDate() {
        return includeDate;
    }

    public boolean isStatusUndefined() {
        // Goes through getStatus, so this call also triggers the lazy parse.
        return getStatus() == Status.UNDEFINED;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public Status getStatus() {

        if (status == null) {
            // Parsed only once. After that, the cached value is returned.
            status = Status.parseStatus(getStatusCode());
        }

        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(statusCode);
        dest.writeSerializable(bonusBalance);
        dest.writeString(statusDesc);
        dest.writeString(includeDate);
        // May write null when getStatus was never called. The restored object then parses the code
        // again on first use.
        dest.writeSerializable(status);
    }

    public static final Creator<BonusStatus> CREATOR = new Creator<BonusStatus>() {
        @Override
        public BonusStatus createFromParcel(Parcel in) {
            return new BonusStatus(in);
        }

        @Override
        public BonusStatus[] newArray(int size) {
            return new BonusStatus[size];
        }
    };

    /**
     * Возможные статусы участника МЛК:
     * <lu>
     * <li>{@link #UNCONNECTED} - участник не подключен к МЛК</li>
     * <li>{@link #CONNECTED} - участник подключен и для него доступны бонусы</li>
     * <li>{@link #SUSPENDED} - участник временно приостановил все операции по бонусам и
     * чтобы их возобновить, нужно активировать статус.</li>
     * <li>{@link #NOT_ACTIVE} - участник не в зоне действия программы</li>
     * <li>{@link #UNDEFINED} - участника нет в БД</li>
     * </lu>
     */
    public enum Status {

        /**
         * Участник не подключен к МЛК
         */
        UNCONNECTED,
        /**
         * Участник подключен и для него доступны бонусы
         */
        CONNECTED,
        /**
         * Участник временно приостановил все операции по бонусам и
         * чтобы их возобновить, нужно активировать статус.
         */
        SUSPENDED,
        /**
         * Участник не в зоне действия программы
         */
        NOT_ACTIVE,
        /**
         * Участника нет в БД
         */
        UNDEFINED;

        /**
         * Explicit codes: 0 UNCONNECTED, 1 CONNECTED, 2 SUSPENDED, 3 NOT_ACTIVE. Null, negative or
         * any other code gives UNDEFINED. Reordering the constants does not change this mapping.
         */
        public static Status parseStatus(Integer status) {

            if (status == null) {
                return UNDEFINED;
            }

            switch (status) {

                case 0:
                    return Status.UNCONNECTED;
                case 1:
                    return Status.CONNECTED;
                case 2:
                    return Status.SUSPENDED;
                case 3:
                    return Status.NOT_ACTIVE;
                default:
                    return Status.UNDEFINED;

            }
        }
    }
}
