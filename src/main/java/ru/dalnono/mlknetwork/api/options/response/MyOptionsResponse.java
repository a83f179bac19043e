/*
 * Holds the user's options split into free and paid lists, filled by Gson from the "free" and
 * "paid" keys. The getters replace absent lists with empty ones. Parceling writes and reads the
 * two lists in the same order.
 */
package ru.dalnono.mlknetwork.api.options.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import ru.dalnono.mlknetwork.api.options.entity.Option;

import com.google.gson.annotations.SerializedName;

public class MyOptionsResponse implements Parcelable {
    @SerializedName(value = "free")
    private List<Option> freeOptionsList; // список бесплатных услуг
    @SerializedName(value = "paid")
    private List<Option> paidOptionList; // список платных услуг

    public MyOptionsResponse() {
    }

    /**
     * Reads free first, then paid, matching writeToParcel. Swapping either side swaps the lists.
     */
    protected MyOptionsResponse(Parcel in) {
        freeOptionsList = in.createTypedArrayList(Option.CREATOR);
        paidOptionList = in.createTypedArrayList(Option.CREATOR);
    }

    /**
     * When the field is null this is an immutable empty list, so callers must not add to what they
     * receive.
     */
    public List<Option> getFreeOptionsList() {
        return freeOptionsList == null ? Collections.emptyList() : freeOptionsList;
    }

    public List<Option> getPaidOptionList() {
        return paidOptionList == null ? Collections.emptyList() : paidOptionList;
    }

    @Override
    public String toString() {
        return "MyOptionsResponse{" +
                "free=" + freeOptionsList +
                ", paid=" + paidOptionList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(freeOptionsList);
        dest.writeTypedList(paidOptionList);
    }

    public static final Creator<MyOptionsResponse> CREATOR = new Creator<MyOptionsResponse>() {
        @Override
        public MyOptionsResponse createFromParcel(Parcel in) {
            return new MyOptionsResponse(in);
        }

        @Override
        public MyOptionsResponse[] newArray(int size) {
            return new MyOptionsResponse[size];
        }
    };
}
