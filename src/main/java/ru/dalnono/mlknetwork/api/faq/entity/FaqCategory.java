package ru.dalnono.mlknetwork.api.faq.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class implements {@link Parcelable} and {@link Comparable}
 */

public class FaqCategory implements Parcelable, Comparable<FaqCategory> {
    public static final Parcelable.Creator<FaqCategory> CREATOR = new Parcelable.Creator<FaqCategory>() {
        @Override
        public FaqCategory createFromParcel(Parcel source) {
            return new FaqCategory(source);
        }

        @Override
        public FaqCategory[] newArray(int size) {
            return new FaqCategory[size];
        }
    };
    /**
     * Category id
     */
    private String id;
    /**
     * Category order
     */
    private Integer order;
    /**
     * Category name
     */
    private String name;
    /**
     * Category key
     */
    private String operKey;

    /**
     * Constructor
     */
    public FaqCategory() {
    }

    /**
     * Get category id
     *
     * @return category id
     */
    public String getId() {
        return id;
    }

    /**
     * Get category order
     *
     * @return category order
     */
    public Integer getOrder() {
        return order;
    }

    /**
     * Get category name
     *
     * @return category name
     */
    public String getName() {
        return name;
    }

    /**
     * Get category key
     *
     * @return category key
     */
    public String getOperKey() {
        return operKey;
    }

    /**
     * {@link Parcelable} implementation
     */
    protected FaqCategory(Parcel in) {
        this.id = in.readString();
        // order is a nullable Integer. writeSerializable keeps null distinct from 0, which
        // writeInt could not do.
        this.order = (Integer) in.readSerializable();
        this.name = in.readString();
        this.operKey = in.readString();
    }

    /**
     * {@link Parcelable} implementation
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // This must stay in the same position as readSerializable in the Parcel constructor. Both
        // sides must also keep using the serializable form.
        dest.writeSerializable(this.order);
        dest.writeString(this.name);
        dest.writeString(this.operKey);
    }

    /**
     * {@link Parcelable} implementation
     *
     * @return contents flags
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Convert data to readable string
     *
     * @return {@link FaqCategory} data
     */
    @Override
    public String toString() {
        return "FaqCategory{"
                + "id='" + id + '\''
                + ", order='" + order + '\''
                + ", name='" + name + '\''
                + ", operKey='" + operKey + '\''
                + '}';
    }

    /**
     * Compare {@link FaqCategory} object only by its order for {@link java.util.Collections#sort(java.util.List)}
     * method; categories without an order go last
     *
     * @param faqCategory {@link FaqCategory} object to compare
     *
     * @return zero if equal, a negative value if this is lower than argument and a positive value if this is higher
     * than argument
     */
    @Override
    public int compareTo(FaqCategory faqCategory) {
        // Categories without an order sort last, and two without an order compare equal. A null
        // argument throws NullPointerException.
        if (this.getOrder() == null && faqCategory.getOrder() == null) {
            return 0;
        } else if (this.getOrder() == null && faqCategory.getOrder() != null) {
            return 1;
        } else if (this.getOrder() != null && faqCategory.getOrder() == null) {
            return -1;
        } else {
            // Integer comparison is numeric, so order 10 sorts after 9, unlike the string numbers
            // in Faq.
            return this.getOrder().compareTo(faqCategory.getOrder());
        }
    }
}
