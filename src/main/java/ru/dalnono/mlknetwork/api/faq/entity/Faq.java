package ru.dalnono.mlknetwork.api.faq.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class implements {@link Parcelable} and {@link Comparable}
 */

public class Faq implements Parcelable, Comparable<Faq> {
    public static final Parcelable.Creator<Faq> CREATOR = new Parcelable.Creator<Faq>() {
        @Override
        public Faq createFromParcel(Parcel source) {
            return new Faq(source);
        }

        @Override
        public Faq[] newArray(int size) {
            return new Faq[size];
        }
    };
    /**
     * Question number
     */
    private String number;
    /**
     * Question key
     */
    private String operKey;
    /**
     * Question
     */
    private String question;
    /**
     * Answer
     */
    private String answer;
    /**
     * Question category
     */
    private String category;

    public Faq() {
    }

    /**
     * Get question number
     *
     * @return question number
     */
    public String getNumber() {
        return number;
    }

    /**
     * Get question key
     *
     * @return question key
     */
    public String getOperKey() {
        return operKey;
    }

    /**
     * Get question
     *
     * @return question
     */
    public String getQuestion() {
        return question;
    }

    /**
     * Get answer
     *
     * @return answer
     */
    public String getAnswer() {
        return answer;
    }

    /**
     * Get question category
     *
     * @return question category
     */
    public String getCategory() {
        return category;
    }

    /**
     * {@link Parcelable} implementation
     */
    protected Faq(Parcel in) {
        // Read order must match writeToParcel field for field: number, operKey, question, answer,
        // category.
        this.number = in.readString();
        this.operKey = in.readString();
        this.question = in.readString();
        this.answer = in.readString();
        this.category = in.readString();
    }

    /**
     * {@link Parcelable} implementation
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * {@link Parcelable} implementation
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A change to this order, or a new field, needs the same change in the Parcel constructor,
        // or fields come back swapped.
        dest.writeString(this.number);
        dest.writeString(this.operKey);
        dest.writeString(this.question);
        dest.writeString(this.answer);
        dest.writeString(this.category);
    }

    /**
     * Convert data to readable string
     *
     * @return {@link Faq} object info
     */
    @Override
    public String toString() {
        return "Faq{"
                + "number='" + number + '\''
                + ", operKey='" + operKey + '\''
                + ", question='" + question + '\''
                + ", answer='" + answer + '\''
                + ", category='" + category + '\''
                + '}';
    }

    /**
     * Compare {@link Faq} object only by its number for {@link java.util.Collections#sort(java.util.List)} method;
     * objects without a number go last
     *
     * @param faq {@link Faq} object to compare
     *
     * @return zero if equal, a negative value if this is lower than argument and a positive value if this is higher
     * than argument
     */
    @Override
    public int compareTo(Faq faq) {
        // Null numbers sort after non-null ones, and two null numbers compare equal. A null
        // argument throws NullPointerException.
        if (this.getNumber() == null && faq.getNumber() == null) {
            return 0;
        } else if (this.getNumber() == null && faq.getNumber() != null) {
            return 1;
        } else if (this.getNumber() != null && faq.getNumber() == null) {
            return -1;
        } else {
            // Numbers are Strings, so the order is lexicographic: "10" sorts before "9", and "2"
            // after "10".
            return this.getNumber().compareTo(faq.getNumber());
        }
    }
}
