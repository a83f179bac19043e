/*
 * Carries the FAQ entries that Gson reads from the JSON key "faqs", and passes them between
 * Android components as a Parcelable. The getter returns an empty list when none were received.
 * The Parcel constructor and writeToParcel move the list through Faq.CREATOR in the same
 * typed-list form.
 */
package ru.dalnono.mlknetwork.api.faq.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import ru.dalnono.mlknetwork.api.faq.entity.Faq;

import com.google.gson.annotations.SerializedName;

/**
 * Class implements {@link Parcelable}
 */

public class FaqResponse implements Parcelable {
    public static final Parcelable.Creator<FaqResponse> CREATOR = new Parcelable.Creator<FaqResponse>() {
        @Override
        public FaqResponse createFromParcel(Parcel source) {
            return new FaqResponse(source);
        }

        @Override
        public FaqResponse[] newArray(int size) {
            return new FaqResponse[size];
        }
    };
    /**
     * Faq list
     */
    @SerializedName(value = "faqs")
    private List<Faq> faqList;

    public FaqResponse() {
    }

    /**
     * {@link Parcelable} implementation
     */
    protected FaqResponse(Parcel in) {
        // A null list written by writeTypedList is rebuilt here as null, not as an empty list.
        this.faqList = in.createTypedArrayList(Faq.CREATOR);
    }

    /**
     * Get faq list
     *
     * @return faq list
     */
    public List<Faq> getFaqList() {
        // Returns the stored list itself, so sorting it in place reorders this response.
        // Faq.compareTo compares numbers as strings, so "10" sorts before "9". The empty fallback
        // is immutable, and adding to it throws UnsupportedOperationException.
        return this.faqList == null ? Collections.<Faq>emptyList() : this.faqList;
    }

    /**
     * {@link Parcelable} implementation
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * {@link Parcelable} implementation
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.faqList);
    }

    /**
     * Convert data to readable String
     *
     * @return {@link FaqResponse} data
     */
    @Override
    public String toString() {
        // Shows the raw field, so null is printed when no list was received.
        return "FaqResponse{"
                + "faqList=" + faqList
                + '}';
    }
}
