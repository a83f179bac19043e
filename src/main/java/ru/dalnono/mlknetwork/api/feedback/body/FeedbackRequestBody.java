/*
 * Holds a feedback text and a topic id that Gson writes into a request body and that can also
 * travel through an Android Parcel. The factory fills both fields. The parcel constructor and
 * writeToParcel must keep the same field order.
 */
package ru.dalnono.mlknetwork.api.feedback.body;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FeedbackRequestBody implements Parcelable {

    /**
     * Gson writes this field under the JSON key "description", while topicId has no annotation and
     * keeps its field name as its key.
     */
    @SerializedName("description")
    private String feedbackText;

    private String topicId;

    public FeedbackRequestBody() {
    }

    /**
     * Neither argument is checked, so a null text or topic id goes into the body as is.
     */
    public static FeedbackRequestBody sendFeedback(String feedbackText, String topicId) {
        final FeedbackRequestBody requestBody = new FeedbackRequestBody();
        requestBody.feedbackText = feedbackText;
        requestBody.topicId = topicId;

        return requestBody;
    }

    /**
     * Reads in the order writeToParcel wrote, text first and then topic id; reversing either side
     * would swap the two values.
     */
    protected FeedbackRequestBody(Parcel in) {
        feedbackText = in.readString();
        topicId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(feedbackText);
        dest.writeString(topicId);
    }

    @SuppressWarnings("unused")
    public static final Creator<FeedbackRequestBody> CREATOR = new Creator<FeedbackRequestBody>() {
        @Override
        public FeedbackRequestBody createFromParcel(Parcel in) {
            return new FeedbackRequestBody(in);
        }

        @Override
        public FeedbackRequestBody[] newArray(int size) {
            return new FeedbackRequestBody[size];
        }
    };

    @Override
    public String toString() {
        return "FeedbackRequestBody{" +
                "feedbackText='" + feedbackText + '\'' +
                ", topicId='" + topicId + '\'' +
                '}';
    }
}
