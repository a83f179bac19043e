/*
 * Wraps the list of option categories the server sends under "list", can be passed as a
 * Parcelable, and gives callers an empty list in place of a missing one.
 */
package ru.dalnono.mlknetwork.api.options.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import ru.dalnono.mlknetwork.api.options.entity.OptionsCategory;

import com.google.gson.annotations.SerializedName;

public class OptionsCategoriesListResponse implements Parcelable {
    @SerializedName(value = "list")
    private List<OptionsCategory> optionsCategoryList;

    public OptionsCategoriesListResponse() {
    }

    protected OptionsCategoriesListResponse(Parcel in) {
        // A list written as null comes back as null here, and the getter still turns it into an
        // empty list.
        optionsCategoryList = in.createTypedArrayList(OptionsCategory.CREATOR);
    }

    /**
     * Collections.emptyList is immutable, so the result cannot be changed when the server sent no
     * list.
     */
    public List<OptionsCategory> getOptionsCategoryList() {
        return optionsCategoryList == null ? Collections.emptyList() : optionsCategoryList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(optionsCategoryList);
    }

    public static final Creator<OptionsCategoriesListResponse> CREATOR = new Creator<OptionsCategoriesListResponse>() {
        @Override
        public OptionsCategoriesListResponse createFromParcel(Parcel in) {
            return new OptionsCategoriesListResponse(in);
        }

        @Override
        public OptionsCategoriesListResponse[] newArray(int size) {
            return new OptionsCategoriesListResponse[size];
        }
    };

    @Override
    public String toString() {
        return "OptionsCategoriesListResponse{" +
                "optionsCategoryList=" + optionsCategoryList +
                '}';
    }
}
