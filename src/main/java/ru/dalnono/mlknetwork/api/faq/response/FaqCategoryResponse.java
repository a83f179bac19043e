/*
 * Wraps the FaqCategory objects that Gson reads from the JSON key "categories", and passes them
 * between Android components as a Parcelable. The getter substitutes an empty list for a missing
 * one, so callers can iterate without a null check. writeToParcel and the Parcel constructor move
 * the same typed list through FaqCategory.CREATOR.
 */
package ru.dalnono.mlknetwork.api.faq.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import ru.dalnono.mlknetwork.api.faq.entity.FaqCategory;

import com.google.gson.annotations.SerializedName;

/**
 * Class implements {@link Parcelable}
 */

public class FaqCategoryResponse implements Parcelable {
    public static final Parcelable.Creator<FaqCategoryResponse> CREATOR
            = new Parcelable.Creator<FaqCategoryResponse>() {
        @Override
        public FaqCategoryResponse createFromParcel(Parcel source) {
            return new FaqCategoryResponse(source);
        }

        @Override
        public FaqCategoryResponse[] newArray(int size) {
            return new FaqCategoryResponse[size];
        }
    };
    /**
     * Categories list
     */
    @SerializedName(value = "categories")
    private List<FaqCategory> faqCategoryList;

    public FaqCategoryResponse() {
    }

    /**
     * {@link Parcelable} implementation
     */
    protected FaqCategoryResponse(Parcel in) {
        // A null list survives the parcel round trip as null. That is why the getter, not this
        // constructor, supplies the empty fallback.
        this.faqCategoryList = in.createTypedArrayList(FaqCategory.CREATOR);
    }

    /**
     * Get categories list
     *
     * @return categories list
     */
    public List<FaqCategory> getCategoriesList() {
        // Collections.emptyList is immutable, so adding to the result throws
        // UnsupportedOperationException when no categories were received. Otherwise the field
        // itself is returned, so sorting it by FaqCategory order changes this response's data.
        return this.faqCategoryList == null ? Collections.<FaqCategory>emptyList() : this.faqCategoryList;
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
        dest.writeTypedList(this.faqCategoryList);
    }

    /**
     * Convert data to readable string
     *
     * @return {@link FaqCategoryResponse} data
     */
    @Override
    public String toString() {
        // Prints the raw field, so a missing list shows as null even though the getter returns an
        // empty list.
        return "FaqCategoryResponse{"
                + "faqCategoryList=" + faqCategoryList
                + '}';
    }
}
