/*
 * Holds one entry of a user's event history as plain strings, which Gson fills from the "events"
 * list of UserHistoryResponse. Callers can only read the entry, through getters. It travels
 * between components as a Parcelable. isEmpty lets callers skip entries that lack an event type or
 * a registration date.
 */
package ru.dalnono.mlknetwork.api.settings.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class UserEventHistoryRecord implements Parcelable {

    private String channelName;

    private String receiveMsisdn;

    private String eventId;

    private String registerDate;

    private String eventTypeName;

    private String ipAddress;

    public UserEventHistoryRecord() {
    }

    /**
     * Must mirror the write order in writeToParcel field for field. A mismatch silently swaps
     * values such as eventId and registerDate.
     */
    protected UserEventHistoryRecord(Parcel in) {
        channelName = in.readString();
        receiveMsisdn = in.readString();
        eventId = in.readString();
        registerDate = in.readString();
        eventTypeName = in.readString();
        ipAddress = in.readString();
    }

    public static final Creator<UserEventHistoryRecord> CREATOR = new Creator<UserEventHistoryRecord>() {
        @Override
        public UserEventHistoryRecord createFromParcel(Parcel in) {
            return new UserEventHistoryRecord(in);
        }

        @Override
        public UserEventHistoryRecord[] newArray(int size) {
            return new UserEventHistoryRecord[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelName);
        dest.writeString(receiveMsisdn);
        dest.writeString(eventId);
        dest.writeString(registerDate);
        dest.writeString(eventTypeName);
        dest.writeString(ipAddress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns true when the event type name or the register date is null or "", since
     * TextUtils.isEmpty covers both. The other four fields are not checked, so a record with just
     * those two set counts as non-empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(eventTypeName) || TextUtils.isEmpty(registerDate);
    }

    public String getChannelName() {
        return channelName;
    }

    public String getReceiveMsisdn() {
        return receiveMsisdn;
    }

    public String getEventId() {
        return eventId;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * Prints only the two fields that isEmpty checks.
     */
    @Override
    public String toString() {
        return "UserEventHistoryRecord{" +
                "eventTypeName='" + eventTypeName + '\'' +
                ", registerDate='" + registerDate + '\'' +
                '}';
    }
}
