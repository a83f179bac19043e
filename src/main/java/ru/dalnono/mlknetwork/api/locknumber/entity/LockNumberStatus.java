/*
 * Carries what the status endpoint returns: the current status record, the parameters for placing
 * a lock and for lifting one, and the start and end dates of an ordered lock. Values can be set
 * only by deserialization or from a Parcel, since the class has getters and no setters. The object
 * and its nested Status cross Parcels in a fixed field order, and the params objects go through
 * their own CREATORs. The Type enum maps the server's numeric status codes to named states and
 * falls back to ACTIVE for any code it does not know.
 */
package ru.dalnono.mlknetwork.api.locknumber.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class LockNumberStatus implements Parcelable
{
    private UnlockParams     lockNumberInfoUnlockParams;
    private Status           status;
    private LockParams       lockNumberInfoLockParams;
    private Date             lockOrderEndDate;
    private Date             lockOrderStartDate;

    public LockNumberStatus()
    {

    }

    @SuppressWarnings( "unused" )
    public static final Creator<LockNumberStatus> CREATOR = new Creator<LockNumberStatus>()
    {
        @Override
        public LockNumberStatus createFromParcel( final Parcel in )
        {
            return new LockNumberStatus( in );
        }

        @Override
        public LockNumberStatus[] newArray( final int size )
        {
            return new LockNumberStatus[ size ];
        }
    };

    /**
     * This order must match writeToParcel: unlock params, lock params, status, end date, then
     * start date. In both methods the end date comes before the start date. A null nested object
     * or date is written as null and read back as null.
     */
    protected LockNumberStatus( final Parcel in )
    {
        // Each class loader is passed so that the nested Parcelable's CREATOR can be found during
        // unparcelling.
        this.lockNumberInfoUnlockParams = in.readParcelable( UnlockParams.class.getClassLoader() );
        this.lockNumberInfoLockParams = in.readParcelable( LockParams.class.getClassLoader() );
        this.status = in.readParcelable( Status.class.getClassLoader() );
        this.lockOrderEndDate = (Date) in.readSerializable();
        this.lockOrderStartDate = (Date) in.readSerializable();
    }

    public UnlockParams getLockNumberInfoUnlockParams()
    {
        return this.lockNumberInfoUnlockParams;
    }

    public LockParams getLockNumberInfoLockParams()
    {
        return lockNumberInfoLockParams;
    }

    public Status getStatus()
    {
        return this.status;
    }

    public Date getLockOrderEndDate()
    {
        return this.lockOrderEndDate;
    }

    public Date getLockOrderStartDate()
    {
        return this.lockOrderStartDate;
    }

    @Override
    public String toString()
    {
        return "LockNumberStatus{" +
                "lockNumberInfoUnlockParams=" + lockNumberInfoUnlockParams +
                ", status=" + status +
                ", lockNumberInfoLockParams=" + lockNumberInfoLockParams +
                ", lockOrderEndDate='" + lockOrderEndDate + '\'' +
                ", lockOrderStartDate='" + lockOrderStartDate + '\'' +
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
        dest.writeParcelable( this.lockNumberInfoUnlockParams, flags );
        dest.writeParcelable( this.lockNumberInfoLockParams, flags );
        dest.writeParcelable( this.status, flags );
        dest.writeSerializable( this.lockOrderEndDate );
        dest.writeSerializable( this.lockOrderStartDate );
    }

    /**
     * The current state record: an id, the display text, and whether the lock is voluntary.
     */
    public static class Status implements Parcelable
    {
        private String  id;
        private String  text;
        private boolean voluntaryLock;

        protected Status( final Parcel in )
        {
            this.id = in.readString();
            this.text = in.readString();
            // The boolean travels as one byte, 1 for true and 0 for false, matching writeToParcel.
            this.voluntaryLock = in.readByte() != 0;
        }

        public String getId()
        {
            return this.id;
        }

        public String getText()
        {
            return this.text;
        }

        public boolean isVoluntaryLock()
        {
            return voluntaryLock;
        }

        @Override
        public String toString()
        {
            return "Status{" +
                    "id='" + id + '\'' +
                    ", text='" + text + '\'' +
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
            dest.writeString( this.id );
            dest.writeString( this.text );
            dest.writeByte( (byte) ( this.voluntaryLock ? 1 : 0 ) );
        }

        @SuppressWarnings( "unused" )
        public static final Creator<Status> CREATOR = new Creator<Status>()
        {
            @Override
            public Status createFromParcel( final Parcel in )
            {
                return new Status( in );
            }

            @Override
            public Status[] newArray( final int size )
            {
                return new Status[ size ];
            }
        };
    }

    public enum Type
    {
        ACTIVE( "10" )                       //10 	Номер активен
        , BLOCK_VOLUNTARY( "20" )                 //20 	Блокирова добровольная
        , BLOCK( "30" )                           //30 	Блокирова (недобровольная или комбинированная)
        , ACTIVE_FUTURE_BLOCK( "101" )            //101 	Номер активен, есть запрос на блокировку
        , BLOCK_FUTURE_ACTIVE( "202" )            //202 	Блокирова добровольная, есть запрос на разблокировку
        , BLOCK_FUTURE_BLOCK( "301" )             //301 	Блокирова, есть запрос на блокировку
        ;
        /**
         * The server's code string for this state, compared by exact string match in fromCode.
         */
        private String type;


        Type( final String type )
        {
            this.type = type;
        }

        public static Type fromCode( final String code )
        {
            // Scans the constants in declaration order and returns the first whose code equals the
            // argument, so "202" gives BLOCK_FUTURE_ACTIVE.
            for( final Type type : Type.values() )
            {
                if( type.type.equals( code ) )
                {
                    return type;
                }
            }
            // Unknown codes, codes with a different format and null all end here as ACTIVE, for
            // example "99" or " 10".
            return Type.ACTIVE;
        }
    }
}
