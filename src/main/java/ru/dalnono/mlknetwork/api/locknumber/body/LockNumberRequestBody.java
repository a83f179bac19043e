/*
 * Builds the request body for lock and unlock calls. It holds the period bounds as preformatted
 * strings, not Date objects. lock fills both bounds and unlock fills only the end; a null argument
 * leaves its field null. All formatting goes through one shared formatter.
 */
package ru.dalnono.mlknetwork.api.locknumber.body;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LockNumberRequestBody implements Parcelable
{
    /**
     * The pattern gives a two-digit day, month, hour, minute and second and a four-digit year, in
     * the device's default locale and time zone.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat( "dd.MM.yyyy HH:mm:ss" );
    private String                        startDate;
    private String                        endDate;

    public LockNumberRequestBody()
    {

    }

    @SuppressWarnings( "unused" )
    public static LockNumberRequestBody lock( final Date dateFrom, final Date dateTo )
    {

        final LockNumberRequestBody body = new LockNumberRequestBody();
        if( dateFrom != null )
        {
            body.startDate = format( dateFrom, DATE_FORMAT );
        }
        if( dateTo != null )
        {
            body.endDate = format( dateTo, DATE_FORMAT );
        }

        return body;
    }

    @SuppressWarnings( "unused" )
    public static LockNumberRequestBody unlock( final Date dateTo )
    {

        // Only endDate is set here, so startDate stays null in unlock requests.
        final LockNumberRequestBody body = new LockNumberRequestBody();
        if( dateTo != null )
        {
            body.endDate = format( dateTo, DATE_FORMAT );
        }

        return body;
    }

    private static String format( final Date date, final SimpleDateFormat format )
    {

        // Any exception while formatting is printed and swallowed. The bound then becomes an empty
        // string instead of null, so the body is still built.
        try
        {
            return format.format( date );
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

        return "";
    }

    @SuppressWarnings("unused")
    public static final Creator<LockNumberRequestBody> CREATOR = new Creator<LockNumberRequestBody>()
    {
        @Override
        public LockNumberRequestBody createFromParcel( final Parcel in )
        {
            return new LockNumberRequestBody( in );
        }

        @Override
        public LockNumberRequestBody[] newArray( final int size )
        {
            return new LockNumberRequestBody[ size ];
        }
    };

    protected LockNumberRequestBody( final Parcel in )
    {
        // Reads startDate before endDate, matching the write order in writeToParcel.
        this.startDate = in.readString();
        this.endDate = in.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( final Parcel dest, final int flags )
    {
        dest.writeString( this.startDate );
        dest.writeString( this.endDate );
    }

    @Override
    public String toString()
    {
        return "LockNumberRequestBody{" +
                "startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                '}';
    }
}
