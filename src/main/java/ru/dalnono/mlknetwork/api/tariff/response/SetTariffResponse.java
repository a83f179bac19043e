/*
 * Holds the result of a tariff change: the date-time from which the plan takes effect, kept as an
 * unparsed string, and a connection charge that may be null. The no-argument constructor leaves
 * both fields null. CREATOR rebuilds an instance from a Parcel by reading the fields in the same
 * order that writeToParcel writes them.
 */
package ru.dalnono.mlknetwork.api.tariff.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Обработка результата смены тарифа
 */
public class SetTariffResponse implements Parcelable {

    private String dateFrom;
    private BigDecimal charge;

    public SetTariffResponse() {
    }

    /**
     * Reads dateFrom and then charge, the order writeToParcel uses. Swapping either side would
     * misread the parcel.
     */
    protected SetTariffResponse(Parcel in) {
        dateFrom = in.readString();
        charge = (BigDecimal) in.readSerializable();
    }

    /**
     * Функция для получения даты-времени, с которого распространится действие
     * тарифного плана.
     *
     * @return Дата-время действия тарифного плана.
     */
    public String getDateFrom() {
        return dateFrom;
    }

    /**
     * Функция для получения стоимости подключения тарифа
     *
     * @return Стоимость подключения (может быть null)
     */
    public BigDecimal getCharge() {
        return charge;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dateFrom);
        // Parcel has no BigDecimal writer, so the charge goes through Java serialization, and the
        // constructor casts it back on read.
        dest.writeSerializable(charge);
    }

    @Override
    public String toString() {
        return "SetTariffResponse{" +
                "dateFrom='" + dateFrom + '\'' +
                ", charge=" + charge +
                '}';
    }

    public static final Creator<SetTariffResponse> CREATOR = new Creator<SetTariffResponse>() {
        @Override
        public SetTariffResponse createFromParcel(Parcel in) {
            return new SetTariffResponse(in);
        }

        @Override
        public SetTariffResponse[] newArray(int size) {
            return new SetTariffResponse[size];
        }
    };
}
