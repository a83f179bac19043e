/*
 * Wraps the banner list that Gson reads from the JSON key data and lets it travel between
 * components as a Parcelable. getBannersList never returns null: a missing list becomes an
 * immutable empty list, so callers must not add to it.
 */
package ru.dalnono.mlknetwork.api.banners.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import ru.dalnono.mlknetwork.api.banners.entity.Banner;

import com.google.gson.annotations.SerializedName;

public class BannersResponse implements Parcelable {

    @SerializedName(value = "data")
    private List<Banner> bannersList;

    public BannersResponse() {
    }

    protected BannersResponse(Parcel in) {
        // Pairs with writeTypedList, so a list written as null reads back as null, which the
        // getter then hides.
        bannersList = in.createTypedArrayList(Banner.CREATOR);
    }

    public List<Banner> getBannersList() {
        return bannersList == null ? Collections.<Banner>emptyList() : bannersList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(bannersList);
    }

    public static final Creator<BannersResponse> CREATOR = new Creator<BannersResponse>() {
        @Override
        public BannersResponse createFromParcel(Parcel in) {
            return new BannersResponse(in);
        }

        @Override
        public BannersResponse[] newArray(int size) {
            return new BannersResponse[size];
        }
    };

    @Override
    public String toString() {
        return "BannersResponse{" +
                "bannersList=" + bannersList +
                '}';
    }
}
