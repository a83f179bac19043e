/*
 * Holds one FAQ category (id, display order, name and key) as an ObjectBox object that owns a
 * to-many link to its FaqQuestion entries and can be sent through a Parcel together with them.
 * from builds one from an API FaqCategory with an empty ToMany list. FaqTopicCursor.put then
 * stores the fields, writes back the key, gives the object its store and applies pending list
 * changes. Topics sort by order, with a null order last.
 */
package ru.vk.mobile.models.faq.entity;

import android.os.Parcel;
import android.os.Parcelable;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;

import java.util.List;

import ru.dalnono.mlknetwork.api.faq.entity.FaqCategory;

import io.objectbox.relation.ToMany;

@Entity
public class FaqTopic implements Parcelable, Comparable<FaqTopic> {

    public static final Creator<FaqTopic> CREATOR = new Creator<FaqTopic>() {
        @Override
        public FaqTopic createFromParcel(Parcel source) {
            return new FaqTopic(source);
        }

        @Override
        public FaqTopic[] newArray(int size) {
            return new FaqTopic[size];
        }
    };

    /**
     * Set by FaqTopicCursor.attachEntity on each put. It is transient and absent from FaqTopic_'s
     * property list, so it is neither stored nor parcelled.
     */
    transient BoxStore __boxStore;

    private long primaryKey;

    private String id;
    /**
     * Boxed so a missing order can stay null; compareTo, writeToParcel and FaqTopicCursor.put each
     * handle that case.
     */
    private Integer order;
    private String name;
    private String operKey;

    /**
     * Typed as List so a Parcel can fill it with a plain list. FaqTopic_.faqQuestionsList reads it
     * through getFaqQuestionsList.
     */
    private List<FaqQuestion> faqQuestionsList;

    /**
     * Every instance made this way starts with a ToMany list. FaqTopicCursor.put only handles the list
     * when it is a ToMany.
     */
    public FaqTopic() {
        faqQuestionsList = new ToMany<>(this, FaqTopic_.faqQuestionsList);
    }

    /**
     * Copies four fields and keeps the ToMany made by the constructor, so questions added to
     * getFaqQuestionsList() before a put can be linked when the topic is stored.
     */
    public static FaqTopic from(FaqCategory category) {
        FaqTopic topic = new FaqTopic();
        topic.id = category.getId();
        topic.name = category.getName();
        topic.order = category.getOrder();
        topic.operKey = category.getOperKey();
        return topic;
    }

    public long getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getId() {
        return id;
    }

    public Integer getOrder() {
        return order;
    }

    public String getName() {
        return name;
    }

    public String getOperKey() {
        return operKey;
    }

    public List<FaqQuestion> getFaqQuestionsList() {
        return faqQuestionsList;
    }

    /**
     * If the new list is not a ToMany, FaqTopicCursor.put skips the list step.
     */
    public void setFaqQuestionsList(List<FaqQuestion> faqQuestions) {
        faqQuestionsList = faqQuestions;
    }

    protected FaqTopic(Parcel in) {
        primaryKey = in.readLong();
        id = in.readString();
        // Serializable is used instead of an int so that a null order comes back as null.
        order = (Integer) in.readSerializable();
        name = in.readString();
        operKey = in.readString();
        // Builds each element with FaqQuestion.CREATOR; the list is read last because
        // writeToParcel writes it last.
        faqQuestionsList = in.createTypedArrayList(FaqQuestion.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(primaryKey);
        dest.writeString(id);
        dest.writeSerializable(order);
        dest.writeString(name);
        dest.writeString(operKey);
        // Each question is written by its own writeToParcel, and a null list comes back as null
        // from createTypedArrayList.
        dest.writeTypedList(faqQuestionsList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "FaqTopic{" +
                "id='" + id + '\'' +
                ", order='" + order + '\'' +
                ", name='" + name + '\'' +
                ", operKey='" + operKey + '\'' +
                '}';
    }

    /**
     * Example: orders 2 and null give -1, so the topic with order 2 sorts first. Two non-null
     * orders compare as numbers, so 2 comes before 10.
     */
    @Override
    public int compareTo(FaqTopic another) {
        if (this.getOrder() == null && another.getOrder() == null) {
            return 0;
        } else if (this.getOrder() == null && another.getOrder() != null) {
            return 1;
        } else if (this.getOrder() != null && another.getOrder() == null) {
            return -1;
        } else {
            return this.getOrder().compareTo(another.getOrder());
        }
    }

}
