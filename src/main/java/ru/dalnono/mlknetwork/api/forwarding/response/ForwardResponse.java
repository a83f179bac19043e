/*
 * Wraps the list of forwarding entries that Gson reads from the "forwards" JSON key, and passes it
 * between Android components in a Parcel. Each entry is written and rebuilt through Forward's own
 * Parcelable code.
 */
package ru.dalnono.mlknetwork.api.forwarding.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import ru.dalnono.mlknetwork.api.forwarding.entity.Forward;

import com.google.gson.annotations.SerializedName;

/**
 * Ответ на запрос условной переадресации
 */
public class ForwardResponse implements Parcelable
{
	/**
	 * Список условных переадресаций
	 */
	@SerializedName( value = "forwards" )
	private List<Forward> forwardList;

    public ForwardResponse()
    {
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public static final Creator<ForwardResponse> CREATOR = new Creator<ForwardResponse>()
    {
        @Override
        public ForwardResponse createFromParcel(final Parcel in)
        {
            return new ForwardResponse( in );
        }

        @Override
        public ForwardResponse[] newArray(final int size)
        {
            return new ForwardResponse[ size ];
        }
    };

    protected ForwardResponse(final Parcel in)
    {
		// A list that writeTypedList wrote as null comes back here as null, not as an empty list.
		this.forwardList = in.createTypedArrayList(Forward.CREATOR);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
		dest.writeTypedList(this.forwardList);
    }

    public List<Forward> getFaqList() {
    	// Returns an immutable empty list when the server sent no list, so callers can iterate
    	// without a null check. Otherwise it returns the stored list itself, not a copy.
    	return this.forwardList == null ? Collections.emptyList() : this.forwardList;
	}

	@Override
	public String toString() {
		return "ForwardResponse{" +
				"forwardList=" + forwardList +
				'}';
	}
}
