/*
 * Carries one URL string and passes it through a Parcel; the Parcel constructor reads back the
 * single string that writeToParcel writes.
 */
package ru.dalnono.mlknetwork.api.unipay.response;

import android.os.Parcel;
import android.os.Parcelable;

public class WebUrlResponse implements Parcelable {
    private String url;

    /**
     * Returns the stored value as it is, null included, and no check here confirms that it is a
     * well-formed URL.
     */
    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    public WebUrlResponse() {
    }

    protected WebUrlResponse(Parcel in) {
        this.url = in.readString();
    }

    public static final Parcelable.Creator<WebUrlResponse> CREATOR = new Parcelable.Creator<WebUrlResponse>() {
        @Override
        public WebUrlResponse createFromParcel(Parcel source) {
            return new WebUrlResponse(source);
        }

        @Override
        public WebUrlResponse[] newArray(int size) {
            return new WebUrlResponse[size];
        }
    };

    @Override
    public String toString() {
        // A null url prints as 'null' in quotes, so the output cannot tell it apart from that
        // literal text.
        return "WebUrlResponse{" +
                "url='" + url + '\'' +
                '}';
    }
}
