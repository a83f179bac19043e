package ru.dalnono.mlknetwork.api.feedback.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A topic a feedback inquiry can be filed under.
 */
public class Topic implements Parcelable {

    private String id;
    private String name;

    public Topic() {
    }

    protected Topic(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Creator<Topic> CREATOR = new Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel in) {
            return new Topic(in);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };
}
