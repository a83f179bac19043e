/*
 * Banner is a Gson-mapped, Parcelable model of one banner, where the JSON keys click_handler and
 * attrs map to a click URL and to nested Attributes holding image links. The URL getters normalise
 * their values on each read through fixClickUrl and fixUrl. The fields, the parcel and toString
 * keep the raw server strings. The order writeToParcel uses (id, clickUrl, attributes) must match
 * the order the Parcel constructor reads.
 */
package ru.dalnono.mlknetwork.api.banners.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class Banner implements Parcelable {

    private String id;
    @SerializedName(value = "click_handler")
    private String clickUrl;
    @SerializedName(value = "attrs")
    private Attributes bannerAttributes;

    public Banner() {
    }

    public String getId() {
        return id;
    }

    public String getClickUrl() {
        // The stored field is left raw, so normalisation runs again on every call and parcelling
        // keeps the server value.
        return fixClickUrl(clickUrl);
    }

    public Attributes getBannerAttributes() {
        return bannerAttributes;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing either side alone
     * corrupts unparcelling.
     */
    protected Banner(Parcel in) {
        id = in.readString();
        clickUrl = in.readString();
        bannerAttributes = in.readParcelable(Attributes.class.getClassLoader());
    }

    private String fixClickUrl(String url) {

        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http") && !url.startsWith("//")) {
                return String.format("%s%s", "http://", url);
            } else if (url.startsWith("//")) {
                return String.format("%s%s", "http:", url);
            }
            return url;
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(clickUrl);
        // A null attributes object is written as null and comes back as null from readParcelable.
        dest.writeParcelable(bannerAttributes, flags);
    }

    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel in) {
            return new Banner(in);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };

    @Override
    public String toString() {
        return "Banner{" +
                "id='" + id + '\'' +
                ", clickUrl='" + clickUrl + '\'' +
                ", bannerAttributes=" + bannerAttributes +
                '}';
    }

    /**
     * Holds the image links of a banner; url is parcelled and printed but exposed by no getter
     * here.
     */
    public static class Attributes implements Parcelable {

        private String url;
        @SerializedName(value = "image_large")
        private String bannerImage;
        @SerializedName(value = "image_tablet")
        private String bannerImageTablet;

        public Attributes() {
        }

        protected Attributes(Parcel in) {
            url = in.readString();
            bannerImage = in.readString();
            bannerImageTablet = in.readString();
        }

        public String getBannerImage() {
            return fixUrl(bannerImage);
        }

        public String getBannerImageTablet() {
            return fixUrl(bannerImageTablet);
        }

        /**
         * Same scheme normalisation as fixClickUrl, applied to the phone and tablet image links.
         */
        private String fixUrl(String url) {

            if (!TextUtils.isEmpty(url)) {
                if (!url.startsWith("http") && !url.startsWith("//")) {
                    return String.format("%s%s", "http://", url);
                } else if (url.startsWith("//")) {
                    return String.format("%s%s", "http:", url);
                }
                return url;
            }

            return null;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeString(bannerImage);
            dest.writeString(bannerImageTablet);
        }

        public static final Creator<Attributes> CREATOR = new Creator<Attributes>() {
            @Override
            public Attributes createFromParcel(Parcel in) {
                return new Attributes(in);
            }

            @Override
            public Attributes[] newArray(int size) {
                return new Attributes[size];
            }
        };

        @Override
        public String toString() {
            return "Attributes{" +
                    "url='" + url + '\'' +
                    ", bannerImage='" + bannerImage + '\'' +
                    ", bannerImageTablet='" + bannerImageTablet + '\'' +
                    '}';
        }
    }
}
