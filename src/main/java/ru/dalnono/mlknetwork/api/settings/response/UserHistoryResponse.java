/*
 * Wraps the list of history records that Gson reads from the JSON key "events". It carries that
 * list across a Parcel as a typed list of UserEventHistoryRecord. Callers read through
 * getHistoryRecordList, which turns a missing list into an empty one.
 */
package ru.dalnono.mlknetwork.api.settings.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import ru.dalnono.mlknetwork.api.settings.entity.UserEventHistoryRecord;

import com.google.gson.annotations.SerializedName;

public class UserHistoryResponse implements Parcelable {

    @SerializedName(value = "events")
    private List<UserEventHistoryRecord> historyRecordList;

    public UserHistoryResponse() {
    }

    protected UserHistoryResponse(Parcel in) {
        // When writeTypedList wrote a null list, createTypedArrayList gives null back. The field
        // therefore stays null, and only the getter substitutes an empty list.
        historyRecordList = in.createTypedArrayList(UserEventHistoryRecord.CREATOR);
    }

    public static final Creator<UserHistoryResponse> CREATOR = new Creator<UserHistoryResponse>() {
        @Override
        public UserHistoryResponse createFromParcel(Parcel in) {
            return new UserHistoryResponse(in);
        }

        @Override
        public UserHistoryResponse[] newArray(int size) {
            return new UserHistoryResponse[size];
        }
    };

    public List<UserEventHistoryRecord> getHistoryRecordList() {
        // With no list, this returns the immutable Collections.emptyList(), so callers must not
        // add to the result. With a list present, it hands back the stored list itself.
        return historyRecordList == null ? Collections.emptyList() : historyRecordList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(historyRecordList);
    }

    @Override
    public String toString() {
        return "UserHistoryResponse{" +
                "historyRecordList=" + historyRecordList +
                '}';
    }
}
