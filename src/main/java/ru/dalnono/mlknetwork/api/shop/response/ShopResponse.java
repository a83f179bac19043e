/*
 * Holds the list of shops that Gson fills from the JSON key "models", and lets Android pass that
 * list between components in a Parcel. The Parcel constructor and writeToParcel must handle the
 * list in the same way, and CREATOR is what rebuilds the object from a Parcel.
 */
package ru.dalnono.mlknetwork.api.shop.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.dalnono.mlknetwork.api.shop.entity.Shop;

import com.google.gson.annotations.SerializedName;

public class ShopResponse implements Parcelable {

    @SerializedName(value = "models") private List<Shop> shopList;

    public List<Shop> getShopList() {
        return shopList;
    }

    public ShopResponse() {
    }

    protected ShopResponse(Parcel in) {
        // A null list written by writeTypedList comes back as null here, so getShopList can return
        // null both after Gson parsing and after unparcelling.
        shopList = in.createTypedArrayList(Shop.CREATOR);
    }

    public static final Creator<ShopResponse> CREATOR = new Creator<ShopResponse>() {
        @Override
        public ShopResponse createFromParcel(Parcel in) {
            return new ShopResponse(in);
        }

        @Override
        public ShopResponse[] newArray(int size) {
            return new ShopResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(shopList);
    }

    @Override
    public String toString() {
        return "ShopResponse{"
                + "shopList=" + shopList
                + '}';
    }
}
