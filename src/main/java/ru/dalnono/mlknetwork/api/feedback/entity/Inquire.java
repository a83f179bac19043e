/*
 * A read-only record of one feedback inquiry, exposed only through getters. It can be written to
 * and rebuilt from a Parcel. The private parcel constructor reads the nine fields in exactly the
 * order writeToParcel writes them, so any added field must be changed in both places, at the same
 * position.
 */
package ru.dalnono.mlknetwork.api.feedback.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Inquire implements Parcelable {

    /**
     * Boxed, so an id that is missing from the data stays null instead of becoming 0.
     */
    private Integer inquiryId;

    private String topic;

    private String statusCode;

    private String description;

    private String topicId;

    private String createDate;

    private String helpDescResponseDate;

    private String statusDesc;

    private String helpDescResponse;

    /**
     * There are no setters, so this no-arg constructor leaves every field null until a reflective
     * deserializer or the parcel constructor fills them.
     */
    public Inquire() {
    }

    public Integer getInquiryId() {
        return inquiryId;
    }

    public String getTopic() {
        return topic;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getDescription() {
        return description;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getHelpDescResponseDate() {
        return helpDescResponseDate;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getHelpDescResponse() {
        return helpDescResponse;
    }

    @Override
    public String toString() {
        return "Inquire{" +
                "inquiryId=" + inquiryId +
                ", topic='" + topic + '\'' +
                ", statusCode='" + statusCode + '\'' +
                ", description='" + description + '\'' +
                ", topicId='" + topicId + '\'' +
                ", createDate='" + createDate + '\'' +
                ", helpDescResponseDate='" + helpDescResponseDate + '\'' +
                ", statusDesc='" + statusDesc + '\'' +
                ", helpDescResponse='" + helpDescResponse + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the value, so a null id survives the round trip; the
        // constructor must read it back with readValue rather than readInt.
        dest.writeValue(this.inquiryId);
        dest.writeString(this.topic);
        dest.writeString(this.statusCode);
        dest.writeString(this.description);
        dest.writeString(this.topicId);
        dest.writeString(this.createDate);
        dest.writeString(this.helpDescResponseDate);
        dest.writeString(this.statusDesc);
        dest.writeString(this.helpDescResponse);
    }

    private Inquire(Parcel in) {
        // The cast holds because writeToParcel stored an Integer or null at this position; reading
        // fields out of order would fail here first.
        this.inquiryId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.topic = in.readString();
        this.statusCode = in.readString();
        this.description = in.readString();
        this.topicId = in.readString();
        this.createDate = in.readString();
        this.helpDescResponseDate = in.readString();
        this.statusDesc = in.readString();
        this.helpDescResponse = in.readString();
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Inquire> CREATOR = new Parcelable.Creator<Inquire>() {
        @Override
        public Inquire createFromParcel(Parcel source) {
            return new Inquire(source);
        }

        @Override
        public Inquire[] newArray(int size) {
            return new Inquire[size];
        }
    };
}
