/*
 * Describes one shared allowance counter of a multisim community: identifiers, a name, a measure
 * unit, the maximum volume, what remains, how much the current user and others have spent, and a
 * raw end-date string. getExpireDate turns that string into localized text built from string
 * resources. It computes the text on the first call and caches it in expireDate. The cached text
 * is parceled along with the other fields, so a copy can return it without rebuilding.
 */
package ru.dalnono.mlknetwork.api.family.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.AppResources;

public class FamilyRemainder implements Parcelable {

    /**
     * The pattern that endDate is expected to follow. This one formatter instance is shared by
     * every remainder.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

    private String counterId;
    private String name;
    private String packId;
    private RemainderMeasureUnit measureUnit;
    private double maxVolume;
    private double remainder;
    private double spentByMe;
    private double spentByOthers;
    /**
     * Raw value as received. It is parsed only when the expire text is first requested.
     */
    private String endDate;
    /**
     * Null until first built. After that it is returned as it is, even if getExpireDate is later
     * called with a different Context or locale.
     */
    private String expireDate;

    public FamilyRemainder() {
    }

    protected FamilyRemainder(Parcel parcel) {
        counterId = parcel.readString();
        name = parcel.readString();
        packId = parcel.readString();
        measureUnit = parcel.readParcelable(RemainderMeasureUnit.class.getClassLoader());
        maxVolume = parcel.readDouble();
        remainder = parcel.readDouble();
        spentByMe = parcel.readDouble();
        spentByOthers = parcel.readDouble();
        endDate = parcel.readString();
        expireDate = parcel.readString();
    }

    public String getCounterId() {
        return counterId;
    }

    public String getName() {
        return name;
    }

    public String getPackId() {
        return packId;
    }

    public RemainderMeasureUnit getMeasureUnit() {
        return measureUnit;
    }

    public double getMaxVolume() {
        return maxVolume;
    }

    public double getRemainder() {
        return remainder;
    }

    public double getSpentByMe() {
        return spentByMe;
    }

    public double getSpentByOthers() {
        return spentByOthers;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getExpireDate(Context context) {
        // An empty or null end date gives an empty string that is never cached, so this check runs
        // on every call.
        if (TextUtils.isEmpty(endDate)) {
            return "";
        } else {
            if (expireDate == null) {
                buildExpireDate(context);
            }
            return expireDate;
        }
    }

    /**
     * Suppose endDate matches the pattern with day 5 in March. Calendar.MONTH is then 2, so the
     * third entry of month_from is used, and the mask receives 5, that month name and the year, in
     * that order. If parsing fails, the raw endDate is used as the text instead.
     */
    private void buildExpireDate(Context context) {
        Calendar calendar = Calendar.getInstance();
        Date date = parseDate(endDate);

        if (date != null) {
            calendar.setTime(date);

            expireDate = String.format(
                    context.getString(AppResources.StringRes.expire_mask),
                    calendar.get(Calendar.DAY_OF_MONTH),
                    getMonthName(context, calendar.get(Calendar.MONTH)),
                    calendar.get(Calendar.YEAR)
            );
        } else {
            expireDate = endDate;
        }
    }

    private String getMonthName(Context context, int month) {
        // Calendar months are zero based, so index 0 must hold January and the array needs at
        // least twelve entries.
        return context.getResources().getStringArray(AppResources.ArrayRes.month_from)[month];
    }

    /**
     * Parse errors are printed and turned into null, so the caller falls back to the raw string
     * instead of throwing.
     */
    private Date parseDate(String date) {
        try {
            return DATE_FORMAT.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(counterId);
        parcel.writeString(name);
        parcel.writeString(packId);
        // Nests the unit with its class name, which lets readParcelable in the constructor find
        // RemainderMeasureUnit.CREATOR. A null unit is written and read back as null.
        parcel.writeParcelable(measureUnit, i);
        parcel.writeDouble(maxVolume);
        parcel.writeDouble(remainder);
        parcel.writeDouble(spentByMe);
        parcel.writeDouble(spentByOthers);
        parcel.writeString(endDate);
        // Writes the cached text as well, which is null if getExpireDate was never called.
        parcel.writeString(expireDate);
    }

    @Override
    public String toString() {
        return "FamilyRemainder{" +
                "counterId='" + counterId + '\'' +
                ", name='" + name + '\'' +
                ", packId='" + packId + '\'' +
                ", measureUnit=" + measureUnit +
                '\'' + ", maxVolume=" + maxVolume +
                ", remainder=" + remainder +
                ", spentByMe=" + spentByMe +
                ", spentByOthers=" + spentByOthers +
                ", endDate='" + endDate + '\'' +
                ", expireDate='" + expireDate + '\'' +
                '}';
    }

    public static final Parcelable.Creator<FamilyRemainder> CREATOR = new Parcelable.Creator<FamilyRemainder>() {

        @Override
        public FamilyRemainder createFromParcel(Parcel parcel) {
            return new FamilyRemainder(parcel);
        }

        @Override
        public FamilyRemainder[] newArray(int size) {
            return new FamilyRemainder[size];
        }
    };
}
