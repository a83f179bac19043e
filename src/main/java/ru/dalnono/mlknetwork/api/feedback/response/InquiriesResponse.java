/*
 * Wraps the list that Gson reads from the JSON key "inquiries" and lets it cross Parcel
 * boundaries. getInquiriesList replaces a missing list with an empty one, and getOrderedResult
 * builds a reversed copy on top of that getter.
 */
package ru.dalnono.mlknetwork.api.feedback.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.dalnono.mlknetwork.api.feedback.entity.Inquire;

import com.google.gson.annotations.SerializedName;

public class InquiriesResponse implements Parcelable {

    @SerializedName("inquiries")
    private List<Inquire> inquiriesList;

    public InquiriesResponse() {
    }

    protected InquiriesResponse(Parcel in) {
        // createTypedArrayList pairs with writeTypedList below. A null list written there is read
        // back as null, which getInquiriesList then turns into an empty list.
        inquiriesList = in.createTypedArrayList(Inquire.CREATOR);
    }

    public List<Inquire> getInquiriesList() {
        // The empty list is immutable, so callers must not add to it. When data is present, the
        // stored list itself is returned rather than a copy.
        return inquiriesList == null ? Collections.emptyList() : inquiriesList;
    }

    /**
     * Returns a reversed copy; the stored list keeps its order, so every call gives the same result.
     */
    public List<Inquire> getOrderedResult() {
        List<Inquire> ordered = new ArrayList<>(getInquiriesList());
        Collections.reverse(ordered);
        return ordered;
    }

    @Override
    public String toString() {
        return "InquiriesResponse{" +
                "inquiriesList=" + inquiriesList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(inquiriesList);
    }

    @SuppressWarnings("unused")
    public static final Creator<InquiriesResponse> CREATOR = new Creator<InquiriesResponse>() {
        @Override
        public InquiriesResponse createFromParcel(Parcel in) {
            return new InquiriesResponse(in);
        }

        @Override
        public InquiriesResponse[] newArray(int size) {
            return new InquiriesResponse[size];
        }
    };
}
