/*
 * Holds one FAQ entry (number, key, question text, answer and category) as an ObjectBox object
 * that can also be passed between Android components in a Parcel. from copies an API Faq into a
 * new instance whose primaryKey stays 0 until FaqQuestionCursor.put stores it and writes the
 * assigned key back. Instances sort by number with nulls last, and equality looks only at number,
 * question and answer.
 */
package ru.vk.mobile.models.faq.entity;

import android.os.Parcel;
import android.os.Parcelable;

import io.objectbox.annotation.Entity;

import ru.dalnono.mlknetwork.api.faq.entity.Faq;

@Entity
public class FaqQuestion implements Parcelable, Comparable<FaqQuestion> {

    /**
     * Rebuilds instances through the protected Parcel constructor, so that constructor's read
     * order is the contract with writeToParcel.
     */
    public static final Creator<FaqQuestion> CREATOR = new Creator<FaqQuestion>() {
        @Override
        public FaqQuestion createFromParcel(Parcel source) {
            return new FaqQuestion(source);
        }

        @Override
        public FaqQuestion[] newArray(int size) {
            return new FaqQuestion[size];
        }
    };

    /**
     * Zero until the first put, which replaces it with the key the store assigns; FaqQuestion_
     * names it as the ID property.
     */
    private long primaryKey;

    private String number;
    private String operKey;
    private String question;
    private String answer;
    private String category;

    public FaqQuestion() {
    }

    /**
     * Copies the five text fields and leaves primaryKey at 0, so the store treats each result as a
     * new object, even when an equal entry is already saved.
     */
    public static FaqQuestion from(Faq faq) {
        FaqQuestion question = new FaqQuestion();
        question.number = faq.getNumber();
        question.operKey = faq.getOperKey();
        question.question = faq.getQuestion();
        question.answer = faq.getAnswer();
        question.category = faq.getCategory();
        return question;
    }

    public long getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getNumber() {
        return number;
    }

    public String getOperKey() {
        return operKey;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; moving a line in one method
     * without the other shifts every later value.
     */
    protected FaqQuestion(Parcel in) {
        primaryKey = in.readLong();
        number = in.readString();
        operKey = in.readString();
        question = in.readString();
        answer = in.readString();
        category = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(primaryKey);
        dest.writeString(number);
        dest.writeString(operKey);
        dest.writeString(question);
        dest.writeString(answer);
        dest.writeString(category);
    }

    @Override
    public String toString() {
        return "Faq{" +
                "number='" + number + '\'' +
                ", operKey='" + operKey + '\'' +
                ", question='" + question + '\'' +
                ", answer='" + answer + '\'' +
                ", category='" + category + '\'' +
                '}';
    }

    /**
     * Orders by number as plain strings, so "10" comes before "9". A null number sorts after any
     * non-null one, and two nulls compare equal.
     */
    @Override
    public int compareTo(FaqQuestion another) {
        if (this.getNumber() == null && another.getNumber() == null) {
            return 0;
        } else if (this.getNumber() == null && another.getNumber() != null) {
            return 1;
        } else if (this.getNumber() != null && another.getNumber() == null) {
            return -1;
        } else {
            return this.getNumber().compareTo(another.getNumber());
        }
    }

    /**
     * Compares number, question and answer only. Two entries that differ only in operKey, category
     * or primaryKey are equal, so a stored copy and a fresh from() copy match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FaqQuestion faqQuestion = (FaqQuestion) o;

        if (number != null ? !number.equals(faqQuestion.number) : faqQuestion.number != null)
            return false;
        if (question != null ? !question.equals(faqQuestion.question) : faqQuestion.question != null)
            return false;
        return answer != null ? answer.equals(faqQuestion.answer) : faqQuestion.answer == null;

    }

    /**
     * Hashes the same three fields as equals, so equal objects always hash alike; change both
     * methods together when changing that field set.
     */
    @Override
    public int hashCode() {
        int result = number != null ? number.hashCode() : 0;
        result = 31 * result + (question != null ? question.hashCode() : 0);
        result = 31 * result + (answer != null ? answer.hashCode() : 0);
        return result;
    }

}
