/*
 * Holds one call-forwarding entry read from JSON through Gson field mapping and copies it across
 * Android Parcels. The server's values stay as raw strings, and the getters parse them on demand.
 * getType keeps its parse result in a field that is parcelled along with the raw strings, so a
 * parsed type survives the copy.
 */
package ru.dalnono.mlknetwork.api.forwarding.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Условная переадресация
 */
public class Forward implements Parcelable
{
	/**
	 * Включена
	 */
	private static final int STATE_ENABLE = 1;

    /**
	 * На какой номер
	 */
	private String msisdn;

	/**
	 * Включено / выключено -
	 */
	private String state;

	/**
	 * @see Type
	 */
	@SerializedName(value = "num")
	private String typeCode;

	/**
	 * Ожидание ответа (секунд)
	 */
	@SerializedName(value = "sec")
	private String timeoutSeconds;

	/**
	 * Enum для {@link Forward#typeCode}
	 */
	private Type type;

	public Forward() {
	}

	/**
	 * Null or empty state counts as off. Otherwise the state is parsed as an int and compared with
	 * 1, so "1" gives true and "0" gives false. A non-numeric value throws NumberFormatException.
	 */
	public boolean isEnable() {
		return !TextUtils.isEmpty(state) ? Integer.parseInt(state) == STATE_ENABLE : false;
	}

	public String getMsisdn() {
		// Drops one leading "7" from the stored number, so "71234" comes back as "1234". Other
		// numbers, empty strings and null are returned unchanged.
		return (!TextUtils.isEmpty(msisdn) && msisdn.startsWith("7")) ? msisdn.substring(1) : msisdn;
	}

	public Type getType() {
	    // Parses typeCode once and keeps the result. An empty code gives null, which is not
	    // cached, so the code is parsed again on the next call.
	    if (type == null) {
	        type = Type.parse(typeCode);
        }
		return type;
	}

	public String getTimeoutSeconds() {
		return timeoutSeconds;
	}

    @SuppressWarnings({"unused", "WeakerAccess"})
    public static final Creator<Forward> CREATOR = new Creator<Forward>()
    {
        @Override
        public Forward createFromParcel(final Parcel in)
        {
            return new Forward( in );
        }

        @Override
        public Forward[] newArray(final int size)
        {
            return new Forward[ size ];
        }
    };

    /**
     * Reads the fields in the same order writeToParcel writes them, and the two orders must change
     * together.
     */
    protected Forward(final Parcel in)
    {
		this.msisdn  = in.readString();
		this.state = in.readString();
		this.typeCode    = in.readString();
		this.timeoutSeconds = in.readString();
		this.type = (Type) in.readSerializable();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
		dest.writeString( this.msisdn );
		dest.writeString( this.state );
		dest.writeString( this.typeCode );
		dest.writeString( this.timeoutSeconds );
		dest.writeSerializable( this.type );
    }

	@Override
	public String toString() {
		return "Forward{" +
				"msisdn='" + msisdn + '\'' +
				", state='" + state + '\'' +
				", num='" + typeCode + '\'' +
				", sec='" + timeoutSeconds + '\'' +
				'}';
	}

	public enum Type {
    	UNCONDITIONAL(1), BUSY(2), OUT_OF_REACH(3), NO_ANSWER(4);

		private int typeCode;

		Type(int typeCode) {
			this.typeCode = typeCode;
		}

		public int getTypeCode() {
			return typeCode;
		}

		public static Type parse(String typeCode) {
    		if (TextUtils.isEmpty(typeCode)) {
				return null;
			}
    		// A non-numeric code throws NumberFormatException. Any number outside 1 to 4, such as
    		// 7, falls through to UNCONDITIONAL.
    		int code = Integer.parseInt(typeCode);
    		switch (code) {
				case 1:
					return UNCONDITIONAL;
				case 2:
					return BUSY;
				case 3:
					return OUT_OF_REACH;
				case 4:
					return NO_ANSWER;
			}
    		return UNCONDITIONAL;
		}
	}
}
