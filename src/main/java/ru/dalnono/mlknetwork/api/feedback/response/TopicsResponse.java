/*
 * Wraps the list that Gson reads from the JSON key "topics" and lets it be passed through a
 * Parcel. It follows the same pattern as the inquiries response: a null-safe getter and typed-list
 * parceling.
 */
package ru.dalnono.mlknetwork.api.feedback.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import ru.dalnono.mlknetwork.api.feedback.entity.Topic;

import com.google.gson.annotations.SerializedName;

public class TopicsResponse implements Parcelable {

    @SerializedName("topics")
    private List<Topic> topicsList;

    public TopicsResponse() {
    }

    protected TopicsResponse(Parcel in) {
        // Reads back what writeTypedList wrote, so a null list stays null here. getTopicsList
        // hides that null behind an immutable empty list and returns a present list as is, without
        // copying it.
        topicsList = in.createTypedArrayList(Topic.CREATOR);
    }

    public List<Topic> getTopicsList() {
        return topicsList == null ? Collections.emptyList() : topicsList;
    }

    @SuppressWarnings("unused")
    public static final Creator<TopicsResponse> CREATOR = new Creator<TopicsResponse>() {
        @Override
        public TopicsResponse createFromParcel(Parcel in) {
            return new TopicsResponse(in);
        }

        @Override
        public TopicsResponse[] newArray(int size) {
            return new TopicsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(topicsList);
    }

    @Override
    public String toString() {
        return "TopicsResponse{" +
                "topicsList=" + topicsList +
                '}';
    }
}
