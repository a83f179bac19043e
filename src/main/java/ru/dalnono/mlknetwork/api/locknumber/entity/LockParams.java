/*
 * Holds the limits and prices the server gives for placing a lock. These are the two charges, the
 * allowed start and end dates, a flag for each date picker, the longest allowed lock and how far
 * ahead a lock may be requested. Deserialization fills the fields by name, and the rate comes from
 * the key "daylyMonthRate". The object crosses Parcels with its nine fields in one fixed order.
 */
package ru.dalnono.mlknetwork.api.locknumber.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class LockParams implements Parcelable
{
    /**
     * Сумма для добровольной блокировки
     */
    private BigDecimal amount;

    /**
     * Отображать календарь окончания блокировки
     */
    private boolean dateToDisabled;

    /**
     * Отображать календарь начала блокировки
     */
    private boolean dateFromDisabled;

    /**
     * Выключение блокировки, дата
     */
    private Date dateTo;

    /**
     * Макс. срок блокировки
     */
    private int maxDuration;

    /**
     * Макс. срок запроса на блок. вперед
     */
    private int maxDaysDelta;

    /**
     * Включение блокировки, дата
     */
    private Date dateFrom;

    /**
     * Тариф за блокировку
     */
    @SerializedName( value = "daylyMonthRate" )
    private Integer dailyMonthRate;

    /**
     * Сумма для недоброволдьной блокировки
     */
    private BigDecimal monthlyCharge;

    public LockParams()
    {

    }

    public BigDecimal getAmount()
    {
        return this.amount;
    }

    public boolean isDateToDisabled()
    {
        return this.dateToDisabled;
    }

    public boolean isDateFromDisabled()
    {
        return dateFromDisabled;
    }

    public Date getDateTo()
    {
        return this.dateTo;
    }

    public int getMaxDuration()
    {
        return this.maxDuration;
    }

    public int getMaxDaysDelta()
    {
        return this.maxDaysDelta;
    }

    public Date getDateFrom()
    {
        return this.dateFrom;
    }

    /**
     * Returns null when the server sent no rate, and unboxing it straight into an int would then
     * throw NullPointerException.
     */
    public Integer getDailyMonthRate()
    {
        return this.dailyMonthRate;
    }

    public BigDecimal getMonthlyCharge()
    {
        return this.monthlyCharge;
    }

    @Override
    public String toString()
    {
        return "LockParams{" +
                "amount=" + this.amount +
                ", dateToDisabled=" + this.dateToDisabled +
                ", dateFromDisabled=" + this.dateFromDisabled +
                ", dateTo=" + this.dateTo +
                ", maxDuration=" + this.maxDuration +
                ", maxDaysDelta=" + this.maxDaysDelta +
                ", dateFrom=" + this.dateFrom +
                ", dailyMonthRate=" + dailyMonthRate +
                ", monthlyCharge=" + this.monthlyCharge +
                '}';
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( final Parcel dest, final int flags )
    {
        // The nullable values (both amounts, both dates and the boxed rate) go through
        // writeSerializable, so a null survives the round trip. The two ints and two booleans are
        // written directly and always come back with a value.
        dest.writeSerializable( this.amount );
        // Each boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte( (byte) ( this.dateToDisabled ? 1 : 0 ) );
        dest.writeByte( (byte) ( this.dateFromDisabled ? 1 : 0 ) );
        dest.writeSerializable( this.dateTo );
        dest.writeInt( this.maxDuration );
        dest.writeInt( this.maxDaysDelta );
        dest.writeSerializable( this.dateFrom );
        dest.writeSerializable( this.dailyMonthRate );
        dest.writeSerializable( monthlyCharge );
    }

    @SuppressWarnings( "unused" )
    public static final Creator<LockParams> CREATOR = new Creator<LockParams>()
    {
        @Override
        public LockParams createFromParcel( final Parcel in )
        {
            return new LockParams( in );
        }

        @Override
        public LockParams[] newArray( final int size )
        {
            return new LockParams[ size ];
        }
    };

    protected LockParams( final Parcel in )
    {
        // Reads the nine fields in exactly the order writeToParcel writes them. A new field must
        // go in at the same position in both methods.
        this.amount = (BigDecimal) in.readSerializable();
        this.dateToDisabled = in.readByte() != 0;
        this.dateFromDisabled = in.readByte() != 0;
        this.dateTo = (Date) in.readSerializable();
        this.maxDuration = in.readInt();
        this.maxDaysDelta = in.readInt();
        this.dateFrom = (Date) in.readSerializable();
        // A null rate stays null here instead of becoming zero, because it was written as a
        // Serializable.
        this.dailyMonthRate = (Integer) in.readSerializable();
        this.monthlyCharge = (BigDecimal) in.readSerializable();
    }
}
