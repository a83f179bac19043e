/*
 * Holds what the server reports about lifting a lock: the amount, the unlock date, and whether
 * that date may be changed. The object crosses Parcels as amount, then date, then flag, in the
 * same order both ways.
 */
package ru.dalnono.mlknetwork.api.locknumber.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;

public class UnlockParams implements Parcelable
{
    private BigDecimal amount;
    private Date unlockDate;
    private boolean unlockDateEditable;

    public BigDecimal getAmount()
    {
        return this.amount;
    }

    public Date getUnlockDate() {
        return this.unlockDate;
    }

    public boolean isUnlockDateEditable()
    {
        return this.unlockDateEditable;
    }

    @Override
    public String toString()
    {
        return "UnlockParams{" +
                "amount=" + amount +
                ", unlockDate='" + unlockDate + '\'' +
                ", unlockDateEditable=" + unlockDateEditable +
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
        // The amount and unlockDate go through writeSerializable, so null values come back as
        // null.
        dest.writeSerializable( this.amount );
        dest.writeSerializable( this.unlockDate );
        dest.writeByte( (byte) ( this.unlockDateEditable ? 1 : 0 ) );
    }

    @SuppressWarnings("unused")
    public static final Creator<UnlockParams> CREATOR = new Creator<UnlockParams>()
    {
        @Override
        public UnlockParams createFromParcel( final Parcel in )
        {
            return new UnlockParams( in );
        }

        @Override
        public UnlockParams[] newArray( final int size )
        {
            return new UnlockParams[ size ];
        }
    };

    protected UnlockParams( final Parcel in )
    {
        this.amount = (BigDecimal) in.readSerializable();
        this.unlockDate = (Date) in.readSerializable();
        // Any byte other than 0 reads as true, and writeToParcel only ever writes 1 or 0.
        this.unlockDateEditable = in.readByte() != 0;
    }
}
