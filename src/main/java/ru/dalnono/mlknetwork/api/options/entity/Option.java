/*
 * Holds one tariff option as parsed from JSON and turns its raw fields into flags and localized
 * display text. Gson fills the fields by reflection, and @SerializedName maps server keys whose
 * spelling differs from the field names. The predicates read status, activateMode, closeMode,
 * monthRate and dailyMonthRate. The getPaidRate and getStatusText methods build on those
 * predicates, on string resources, on the shared French NumberFormat and on the operDate parser.
 * Identity rests on name, id and groupId, and sorting on subCategoryOrder. Only some fields
 * survive parceling.
 */
package ru.dalnono.mlknetwork.api.options.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.AppResources;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Option implements Parcelable, Comparable<Option>, IOptionsItem {

    public static final String TYPE_PACK = "pack";
    private String optionName;
    private String status;
    private String groupId;
    private String roamingGroup;
    private String group;
    private String description;
    private Integer order;
    private Integer subCategoryOrder;
    /**
     * The value 0 blocks user deactivation: canBeDeactivated returns false, and on an active
     * option isDeactivateOnlyFromSupport returns true. Null also blocks deactivation but is not
     * reported as support-only.
     */
    private Integer closeMode;
    private @SerializedName(value = "turnonDate")
    String turnOnDate;
    private @SerializedName(value = "turnoffDate")
    String turnOffDate;
    /**
     * Expected in the DATE_FORMAT pattern. This field, not activateDate, supplies the activation
     * time shown in the status texts.
     */
    private String operDate;
    /**
     * Any non-null value other than 0 allows activation, while null and 0 both block it.
     */
    private Integer activateMode;
    private String closeDate;
    /**
     * This is a flag string, not an amount. Exactly "0" (any case) makes isMonthlyPaid true, and
     * any other value, null included, selects the daily wording.
     */
    private @SerializedName(value = "daylyMonthRate")
    String dailyMonthRate;
    private Boolean monthly;
    private String period;
    /**
     * Null and any value up to zero both render as the free text in getPaidRate and
     * getPaidRateWoPeriod.
     */
    private BigDecimal monthRate;
    private @SerializedName(value = "turnOnchargeRate")
    BigDecimal turnOnChargeRate;
    private String shortDescription;
    private String link;
    private String optionId;
    private String optionType;
    private String activateDate;
    private String subGroup;
    private String mainOption;
    private String[] fees;
    private Integer roamingGroupOrder;
    /**
     * Assigned only by getGroupIndicator and not parceled, so an unparceled Option rebuilds it on
     * first use.
     */
    private OptionsGroupIndicator groupIndicator;

    /**
     * Shared by all instances. numberToString resets the minimum fraction digits on every call
     * because the previous setting would otherwise carry over. The French locale gives a comma as
     * decimal separator.
     */
    private static final NumberFormat NUMBER = NumberFormat.getInstance(Locale.FRANCE);
    /**
     * Parses operDate with the device's default locale and time zone.
     */
    private static final SimpleDateFormat DATE_FORMAT =
            new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());


    public Option() {

    }

    /**
     * Returns ZERO for a missing value, so callers can do arithmetic without a null check.
     */
    public BigDecimal getTurnOnChargeRate() {
        return turnOnChargeRate == null ? BigDecimal.ZERO : turnOnChargeRate;
    }

    public String getOptionName() {
        return optionName;
    }

    public Integer getCloseMode() {
        return closeMode;
    }

    public Integer getSubCategoryOrder() {
        return subCategoryOrder;
    }

    public String getStatus() {
        return status;
    }

    public String getCloseDate() {
        return closeDate;
    }

    public String getDailyMonthRate() {
        return dailyMonthRate;
    }

    public String getLink() {
        return link;
    }

    public Boolean getMonthly() {
        return monthly;
    }

    public Integer getRoamingGroupOrder() {
        return roamingGroupOrder;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getGroupId() {
        return groupId;
    }

    public Integer getOrder() {
        return order;
    }

    public Integer getActivateMode() {
        return activateMode;
    }

    public String getTurnOffDate() {
        return turnOffDate;
    }

    public String getSubGroup() {
        return subGroup;
    }

    public String getRoamingGroup() {
        return roamingGroup;
    }

    public String getMainOption() {
        return mainOption;
    }

    public BigDecimal getMonthRate() {
        return monthRate;
    }

    public String getTurnOnDate() {
        return turnOnDate;
    }

    public String getGroup() {
        return group;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getDescription() {
        return description;
    }

    public String getOptionType() {
        return optionType;
    }

    public String getPeriod() {
        return period;
    }

    public String getOperDate() {
        return operDate;
    }

    public String[] getFees() {
        return fees;
    }

    public String getActivateDate() {
        return activateDate;
    }

    public String getName() {
        return optionName;
    }

    public boolean hasStatus() {
        return !TextUtils.isEmpty(status);
    }

    /**
     * Only the exact string "1" counts as active, so "01", "true", empty or null all give false.
     */
    public boolean isActivated() {
        return !TextUtils.isEmpty(status) && "1".equals(status);
    }

    /**
     * Example: status "1" with closeMode 0 gives true. An inactive option or a null closeMode
     * gives false.
     */
    public boolean isDeactivateOnlyFromSupport() {
        return isActivated() && closeMode != null && closeMode == 0;
    }

    /**
     * intValue truncates the fraction, so 0.5 gives 0 and counts as free. Any rate of 1 or more,
     * or null, does not.
     */
    public boolean isFree() {
        return monthRate != null && monthRate.intValue() == 0;
    }

    public boolean canBeActivated() {
        return activateMode != null && !activateMode.equals(0);
    }

    public boolean canBeDeactivated() {
        return closeMode != null && !closeMode.equals(0);
    }

    /**
     * Compares as a double, so any positive fraction such as 0.01 counts as paid. Null does not.
     */
    public boolean isPaid() {
        return monthRate != null && monthRate.doubleValue() > 0.0;
    }

    public boolean isMonthlyPaid() {
        return dailyMonthRate != null && "0".equalsIgnoreCase(dailyMonthRate);
    }

    public boolean isPeriodExist() {
        return !TextUtils.isEmpty(period);
    }

    /**
     * Example: monthRate 150.5, no period and dailyMonthRate "0" give "150,50" plus the monthly
     * suffix resource. When period is set, the period resource acts as the format, with "150,50"
     * and the period as its two arguments.
     */
    public String getPaidRate(Context context) {
        String rate;
        if (monthRate != null && monthRate.doubleValue() > 0.0) {
            if (!isPeriodExist()) {
                int resId = isMonthlyPaid()
                        ? AppResources.StringRes.option_details_rub_sign_monthly
                        : AppResources.StringRes.option_details_rub_sign_daily;
                rate = String.format("%s %s",
                        numberToString(monthRate),
                        context.getString(resId));
            } else {
                rate = String.format(
                        context.getString(AppResources.StringRes.option_details_rub_sign_monthly_period),
                        numberToString(monthRate),
                        period);
            }
        } else {
            rate = context.getString(AppResources.StringRes.option_free);
        }

        return rate;
    }

    /**
     * Formats the amount the same way as getPaidRate but ignores period and uses the
     * without-period suffixes.
     */
    public String getPaidRateWoPeriod(Context context) {
        String rate;
        if (monthRate != null && monthRate.doubleValue() > 0.0) {
            int resId = isMonthlyPaid()
                    ? AppResources.StringRes.option_details_rub_sign_monthly_wo_period
                    : AppResources.StringRes.option_details_rub_sign_daily_wo_period;
            rate = String.format("%s %s",
                    numberToString(monthRate),
                    context.getString(resId));
        } else {
            rate = context.getString(AppResources.StringRes.option_free);
        }

        return rate;
    }

    /**
     * Returns an empty string when the option is not activated. When operDate is present, the date
     * text is appended, and an unparsable operDate is appended raw because getActivateDate falls
     * back to it.
     */
    public String getStatusTextShort(Context context) {
        String status = "";
        if (isActivated()) {
            if (TextUtils.isEmpty(operDate)) {
                status = context.getString(AppResources.StringRes.activated);
            } else if (!TextUtils.isEmpty(getActivateDate(context))) {
                status = String.format("%s %s",
                        context.getString(AppResources.StringRes.activated),
                        getActivateDate(context));
            } else {
                status = context.getString(AppResources.StringRes.activated);
            }
        }

        return status;
    }

    /**
     * Formats operDate, not the activateDate field returned by the public overload. The output is
     * day, month word, year and time joined by the literal "г. в". Day and hour are unpadded, and
     * minutes below 10 get a leading zero, so 9 hours 5 minutes prints "9:05". An empty operDate
     * is returned unchanged, and a parse failure returns the raw string.
     */
    private String getActivateDate(Context context) {
        String date = operDate;
        if (!TextUtils.isEmpty(operDate)) {
            Calendar calendar = Calendar.getInstance();
            Date operDateDate = parseDate(operDate, DATE_FORMAT);
            if (operDateDate != null) {
                calendar.setTime(operDateDate);
                date = String.format("%s %s %s г. в %s:%s",
                        calendar.get(Calendar.DAY_OF_MONTH),
                        getMonthFromName(context, calendar.get(Calendar.MONTH)),
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.HOUR_OF_DAY),
                        (calendar.get(Calendar.MINUTE) < 10
                                ? String.format("0%s", calendar.get(Calendar.MINUTE))
                                : calendar.get(Calendar.MINUTE)));
            }
        }

        return date;
    }

    /**
     * optionType "service" selects the service wording, and every other type, null included,
     * selects the option wording. The enabled text, with the date when there is one, is built
     * first and then replaced by the disabled text if the option is not activated.
     */
    public String getStatusTextFull(Context context) {
        String status;
        if ("service".equals(optionType)) {
            status = !TextUtils.isEmpty(getActivateDate(context))
                    ? String.format("%s %s",
                    context.getString(AppResources.StringRes.option_service_enabled),
                    getActivateDate(context))
                    : context.getString(AppResources.StringRes.option_service_enabled);
            if (!isActivated()) {
                status = context.getString(AppResources.StringRes.option_service_disabled);
            }
        } else {
            status = !TextUtils.isEmpty(getActivateDate(context))
                    ? String.format("%s %s",
                    context.getString(AppResources.StringRes.option_option_enabled),
                    getActivateDate(context))
                    : context.getString(AppResources.StringRes.option_option_enabled);
            if (!isActivated()) {
                status = context.getString(AppResources.StringRes.option_option_disabled);
            }
        }

        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match Option(Parcel) exactly. Only these fields are written, so description,
     * monthly and roamingGroupOrder come back null after unparceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.turnOnChargeRate);
        dest.writeString(this.optionName);
        // writeValue is used for the Integer fields so that null survives, and readValue restores
        // it as null.
        dest.writeValue(this.closeMode);
        dest.writeValue(this.subCategoryOrder);
        dest.writeString(this.status);
        dest.writeString(this.closeDate);
        dest.writeString(this.dailyMonthRate);
        dest.writeString(this.link);
        dest.writeString(this.activateDate);
        dest.writeString(this.optionId);
        dest.writeValue(this.order);
        dest.writeValue(this.activateMode);
        dest.writeString(this.turnOffDate);
        dest.writeString(this.subGroup);
        dest.writeString(this.roamingGroup);
        dest.writeString(this.mainOption);
        dest.writeSerializable(this.monthRate);
        dest.writeString(this.turnOnDate);
        dest.writeString(this.group);
        dest.writeString(this.shortDescription);
        dest.writeStringArray(this.fees);
        dest.writeString(this.groupId);
        dest.writeString(this.operDate);
        dest.writeString(this.period);
        dest.writeString(this.optionType);
    }

    /**
     * groupIndicator starts null here and is rebuilt on demand from group, subGroup and groupId.
     */
    private Option(Parcel in) {
        this.turnOnChargeRate = (BigDecimal) in.readSerializable();
        this.optionName = in.readString();
        this.closeMode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.subCategoryOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = in.readString();
        this.closeDate = in.readString();
        this.dailyMonthRate = in.readString();
        this.link = in.readString();
        this.activateDate = in.readString();
        this.optionId = in.readString();
        this.order = (Integer) in.readValue(Integer.class.getClassLoader());
        this.activateMode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.turnOffDate = in.readString();
        this.subGroup = in.readString();
        this.roamingGroup = in.readString();
        this.mainOption = in.readString();
        this.monthRate = (BigDecimal) in.readSerializable();
        this.turnOnDate = in.readString();
        this.group = in.readString();
        this.shortDescription = in.readString();
        this.fees = in.createStringArray();
        this.groupId = in.readString();
        this.operDate = in.readString();
        this.period = in.readString();
        this.optionType = in.readString();
    }

    public static final Parcelable.Creator<Option> CREATOR = new Parcelable.Creator<Option>() {
        public Option createFromParcel(Parcel source) {
            return new Option(source);
        }

        public Option[] newArray(int size) {
            return new Option[size];
        }
    };

    /**
     * Equality uses only optionName, optionId and groupId, so two copies that differ in status or
     * price are equal in lists and sets. hashCode mixes the same three fields in the same order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Option option = (Option) o;

        if (optionName != null ? !optionName.equals(option.optionName) : option.optionName != null) {
            return false;
        }
        if (optionId != null ? !optionId.equals(option.optionId) : option.optionId != null) {
            return false;
        }
        return groupId != null ? groupId.equals(option.groupId) : option.groupId == null;
    }

    @Override
    public int hashCode() {
        int result = optionName != null ? optionName.hashCode() : 0;
        result = 31 * result + (optionId != null ? optionId.hashCode() : 0);
        result = 31 * result + (groupId != null ? groupId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Option{" +
                "optionName='" + optionName + '\'' +
                ", status='" + status + '\'' +
                ", groupId='" + groupId + '\'' +
                ", roamingGroup='" + roamingGroup + '\'' +
                ", group='" + group + '\'' +
                ", description='" + description + '\'' +
                ", order='" + order + '\'' +
                ", subCategoryOrder='" + subCategoryOrder + '\'' +
                ", closeMode='" + closeMode + '\'' +
                '}';
    }

    /**
     * Example: 150 prints "150", while 150.5 sets two minimum fraction digits and prints "150,50".
     * If formatting throws, the result is "-".
     */
    private String numberToString(Number number) {
        String result;
        try {
            NUMBER.setMinimumFractionDigits(isHaveFractionalPart(number) ? 2 : 0);
            result = NUMBER.format(number);
        } catch (Exception e) {
            e.printStackTrace();
            result = "-";
        }

        return result;
    }

    /**
     * Subtracts the truncated int part from the absolute value. For -2.5 the int part is 2 and the
     * remainder 0.5, so a fraction is reported.
     */
    private boolean isHaveFractionalPart(Number number) {
        long integerPart = Math.abs(number.intValue());
        double fractionalPart = Math.abs(number.doubleValue()) - integerPart;

        return fractionalPart > 0;
    }

    /**
     * Returns null instead of throwing, and callers take null to mean that the raw text is shown.
     */
    private Date parseDate(String date, DateFormat formatter) {
        Date result;
        try {
            result = formatter.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Calendar.MONTH is zero-based, so month_from must hold twelve entries in calendar order
     * starting with January. A shorter array throws an index exception.
     */
    private String getMonthFromName(Context context, int monthNumber) {
        String result;
        String[] months = context.getResources().getStringArray(AppResources.ArrayRes.month_from);
        result = months[monthNumber];

        return result;
    }

    /**
     * Options missing subCategoryOrder sort after the others. A stable sort then leaves such
     * options in their incoming order.
     */
    @Override
    public int compareTo(Option other) {
        if (subCategoryOrder != null && other.subCategoryOrder != null) {
            return subCategoryOrder.compareTo(other.subCategoryOrder);
        } else {
            return subCategoryOrder == other.subCategoryOrder ? 0 : (subCategoryOrder == null ? 1 : -1);
        }
    }


    /**
     * Built once and cached. A non-empty group takes precedence over subGroup as the name, and a
     * null or empty groupId becomes "". Example: empty group, subGroup "X" and null groupId give
     * an indicator built from "X" and "".
     */
    public OptionsGroupIndicator getGroupIndicator() {
        if (groupIndicator == null) {
            groupIndicator = new OptionsGroupIndicator(
                    !TextUtils.isEmpty(group) ? group : subGroup,
                    !TextUtils.isEmpty(groupId) ? groupId : ""
            );
        }
        return groupIndicator;
    }
}
