/*
 * Groups four Limit objects, one for single payments and one each for the day, week and month
 * periods, and carries them through a Parcel as nested parcelables. It has getters but no setters
 * and no equals or hashCode. Any of the four may be null.
 */
package ru.dalnono.mlknetwork.api.unipay.entity.limits;

import android.os.Parcel;
import android.os.Parcelable;

public class CardInnerLimits implements Parcelable {

    public static final Creator<CardInnerLimits> CREATOR = new Creator<CardInnerLimits>() {
        @Override
        public CardInnerLimits createFromParcel(Parcel in) {
            return new CardInnerLimits(in);
        }

        @Override
        public CardInnerLimits[] newArray(int size) {
            return new CardInnerLimits[size];
        }
    };
    private Limit singleLimits;
    private Limit dayLimits;
    private Limit weekLimits;
    private Limit monthLimits;

    public CardInnerLimits() {
    }

    public Limit getSingleLimits() {
        return singleLimits;
    }

    public Limit getDayLimits() {
        return dayLimits;
    }

    public Limit getWeekLimits() {
        return weekLimits;
    }

    public Limit getMonthLimits() {
        return monthLimits;
    }

    protected CardInnerLimits(Parcel in) {
        // Each nested read uses Limit's class loader and must follow writeToParcel's order:
        // single, day, week, month. A null Limit that writeParcelable wrote comes back as null.
        singleLimits = in.readParcelable(Limit.class.getClassLoader());
        dayLimits = in.readParcelable(Limit.class.getClassLoader());
        weekLimits = in.readParcelable(Limit.class.getClassLoader());
        monthLimits = in.readParcelable(Limit.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on to each nested Limit.
        dest.writeParcelable(singleLimits, flags);
        dest.writeParcelable(dayLimits, flags);
        dest.writeParcelable(weekLimits, flags);
        dest.writeParcelable(monthLimits, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Calls Limit.toString for each entry and prints "null" for a missing one.
        return "CardInnerLimits{" +
                "singleLimits=" + singleLimits +
                ", dayLimits=" + dayLimits +
                ", weekLimits=" + weekLimits +
                ", monthLimits=" + monthLimits +
                '}';
    }
}
