/*
 * Holds the extra details of a tariff, with a web link, group, descriptions, archive and new
 * flags, and two lists of TariffParameter. Gson fills it as a nested object of Tariff, and it is
 * parcelled inside Tariff through writeParcelable. The Parcel constructor must read fields in the
 * same order writeToParcel writes them. The list getters return empty lists instead of null.
 * getBaseParams searches the parameter list for the entry whose title matches BASE_PARAMS_TITLE.
 */
package ru.dalnono.mlknetwork.api.tariff.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Сущность с информацией о тарифе
 */
public class TariffInfo implements Parcelable {

    /**
     * getBaseParams compares parameter titles against this text, ignoring letter case.
     */
    public static final String BASE_PARAMS_TITLE = "Основные условия";
    public static final String MONTHLY_PAYMENT_ID = "monthly_payment";

    @SerializedName(value = "href") private String webLink;
    private String groupName;
    private String groupId;
    @SerializedName(value = "descr") private String description;
    /**
     * Filled from the "shortDescrHtml" key, so the value may contain HTML markup even though the
     * field name does not say so.
     */
    @SerializedName(value = "shortDescrHtml") private String shortDescription;
    private boolean archive;
    private boolean ultraNew;
    @SerializedName(value = "params") private List<TariffParameter> tariffParameterList;
    /**
     * Feature entries use the same TariffParameter type as the parameters, but Gson fills them
     * from the "features" key.
     */
    @SerializedName(value = "features") private List<TariffParameter> tariffFeaturesList;

    @Override
    public String toString() {
        return "TariffInfo{"
                + "webLink='" + webLink + '\''
                + ", groupName='" + groupName + '\''
                + ", groupId='" + groupId + '\''
                + ", description='" + description + '\''
                + ", shortDescription='" + shortDescription + '\''
                + ", archive=" + archive
                + ", ultraNew=" + ultraNew
                + ", tariffParameterList=" + tariffParameterList
                + ", tariffFeaturesList=" + tariffFeaturesList
                + '}';
    }

    public TariffInfo() {
    }

    /**
     * The two booleans travel as single bytes, and the two lists follow them in the same order as
     * in writeToParcel. A null list comes back as null, not empty.
     */
    protected TariffInfo(Parcel in) {
        webLink = in.readString();
        groupName = in.readString();
        groupId = in.readString();
        description = in.readString();
        shortDescription = in.readString();
        archive = in.readByte() != 0;
        ultraNew = in.readByte() != 0;
        tariffParameterList = in.createTypedArrayList(TariffParameter.CREATOR);
        tariffFeaturesList = in.createTypedArrayList(TariffParameter.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(webLink);
        dest.writeString(groupName);
        dest.writeString(groupId);
        dest.writeString(description);
        dest.writeString(shortDescription);
        dest.writeByte((byte) (archive ? 1 : 0));
        dest.writeByte((byte) (ultraNew ? 1 : 0));
        dest.writeTypedList(tariffParameterList);
        dest.writeTypedList(tariffFeaturesList);
    }

    public String getWebLink() {
        return webLink;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getDescription() {
        return description;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public boolean isArchive() {
        return archive;
    }

    public boolean isUltraNew() {
        return ultraNew;
    }

    public List<TariffParameter> getTariffParameterList() {
        // Callers can loop over the result without a null check, because a missing list becomes an
        // empty one.
        return tariffParameterList == null ? Collections.emptyList() : tariffParameterList;
    }

    public List<TariffParameter> getTariffFeaturesList() {
        return tariffFeaturesList == null ? Collections.emptyList() : tariffFeaturesList;
    }

    /**
     * Returns the first parameter whose title matches BASE_PARAMS_TITLE, or null when there is
     * none. The result is null, not an empty parameter, so callers must check it.
     */
    public TariffParameter getBaseParams() {
        TariffParameter rez = null;
        for (TariffParameter info : getTariffParameterList()) {
            // Empty or null titles are skipped before comparing. If several entries match, only
            // the first one is returned.
            if (!TextUtils.isEmpty(info.getTitle()) && info.getTitle().equalsIgnoreCase(BASE_PARAMS_TITLE)) {
                rez = info;
                break;
            }
        }

        return rez;
    }

    public static final Creator<TariffInfo> CREATOR = new Creator<TariffInfo>() {
        @Override
        public TariffInfo createFromParcel(Parcel in) {
            return new TariffInfo(in);
        }

        @Override
        public TariffInfo[] newArray(int size) {
            return new TariffInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


}
