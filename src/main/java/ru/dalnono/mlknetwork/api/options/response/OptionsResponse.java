/*
 * Holds the server's answer when an option is prepared for connection: the options to add and
 * remove, options that cannot be connected, collisions and conflicts, the start date and the
 * current option. Gson fills it from the response, and every list getter replaces null with an
 * empty list. isOptionAvailable checks a chosen option against the unavailable list by id. The
 * Parcel constructor and writeToParcel move the nine fields in one fixed order that both must
 * keep.
 */
package ru.dalnono.mlknetwork.api.options.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import ru.dalnono.mlknetwork.api.options.entity.Option;
import ru.dalnono.mlknetwork.api.options.entity.OptionConflict;

public class OptionsResponse implements Parcelable {

    private Option orderForDelete;
    private List<Option> notAvailableOptions;  // список услуг, недоступных для подключения
    private List<Option> collisions;
    private List<OptionConflict> conflicts;     //список конфликтующих услуг
    private List<Option> optionForAppend;      //услуги для добавления
    private String dateFrom;                   //дата начала действия услуги
    /**
     * Set when the collision list could not be obtained, so an empty collisions list alone does
     * not prove there are none.
     */
    private boolean problemWhileRetrieveCollisions; // возникла ли проблема при получении конфликтных услуг
    private List<Option> optionForDelete;          // услуги для удаления

    private Option currentOption;

    public OptionsResponse() {
    }


    /**
     * Order must match writeToParcel exactly. The two single options use readParcelable with
     * Option's class loader, because they are written with writeParcelable and not as typed lists.
     */
    protected OptionsResponse(Parcel in) {
        orderForDelete = in.readParcelable(Option.class.getClassLoader());
        notAvailableOptions = in.createTypedArrayList(Option.CREATOR);
        collisions = in.createTypedArrayList(Option.CREATOR);
        conflicts = in.createTypedArrayList(OptionConflict.CREATOR);
        optionForAppend = in.createTypedArrayList(Option.CREATOR);
        dateFrom = in.readString();
        problemWhileRetrieveCollisions = in.readByte() != 0;
        optionForDelete = in.createTypedArrayList(Option.CREATOR);
        currentOption = in.readParcelable(Option.class.getClassLoader());
    }

    public Option getOrderForDelete() {
        return orderForDelete;
    }

    public List<Option> getNotAvailableOptions() {
        return notAvailableOptions == null ? Collections.<Option>emptyList() : notAvailableOptions;
    }

    public List<Option> getCollisions() {
        return collisions == null ? Collections.<Option>emptyList() : collisions;
    }

    public List<Option> getOptionForAppend() {
        return optionForAppend == null ? Collections.<Option>emptyList() : optionForAppend;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public boolean isProblemWhileRetrieveCollisions() {
        return problemWhileRetrieveCollisions;
    }

    public List<Option> getOptionForDelete() {
        return optionForDelete == null ? Collections.<Option>emptyList() : optionForDelete;
    }

    public Option getCurrentOption() {
        return currentOption;
    }

    /**
     * Matches by option id, ignoring case. With an unavailable id "ABC", a selected id "abc" gives
     * false. An empty or null id on either side never matches, so an option without an id counts
     * as available. selectedOption must be non-null once the unavailable list has items.
     */
    public boolean isOptionAvailable(Option selectedOption) {
        // An empty or missing list means nothing is blocked, so any option passes without being
        // dereferenced.
        if (getNotAvailableOptions().isEmpty()) {
            return true;
        } else {
            Iterator<Option> iterator = getNotAvailableOptions().iterator();
            while (iterator.hasNext()) {
                Option notAvailableOption = iterator.next();
                // The empty checks come first so equalsIgnoreCase is never called on a null id.
                if (!TextUtils.isEmpty(notAvailableOption.getOptionId()) && !TextUtils.isEmpty(selectedOption.getOptionId()) && notAvailableOption.getOptionId().equalsIgnoreCase(selectedOption.getOptionId())) {
                    //установка услуги невозможна
                    return false;
                }
            }
        }
        return true;
    }

    public List<OptionConflict> getConflicts() {
        return conflicts == null ? Collections.<OptionConflict>emptyList() : conflicts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also accepts a null option, and readParcelable then gives null back, so
        // orderForDelete and currentOption may stay unset.
        dest.writeParcelable(orderForDelete, flags);
        dest.writeTypedList(notAvailableOptions);
        dest.writeTypedList(collisions);
        dest.writeTypedList(conflicts);
        dest.writeTypedList(optionForAppend);
        dest.writeString(dateFrom);
        // A boolean has no Parcel writer here, so it is stored as one byte: 1 for true, 0 for
        // false.
        dest.writeByte((byte) (problemWhileRetrieveCollisions ? 1 : 0));
        dest.writeTypedList(optionForDelete);
        dest.writeParcelable(currentOption, flags);
    }

    public static final Creator<OptionsResponse> CREATOR = new Creator<OptionsResponse>() {
        @Override
        public OptionsResponse createFromParcel(Parcel in) {
            return new OptionsResponse(in);
        }

        @Override
        public OptionsResponse[] newArray(int size) {
            return new OptionsResponse[size];
        }
    };

    @Override
    public String toString() {
        return "OptionsResponse{" +
                "orderForDelete=" + orderForDelete +
                ", notAvailableOptions=" + notAvailableOptions +
                ", collisions=" + collisions +
                ", optionForAppend=" + optionForAppend +
                ", dateFrom='" + dateFrom + '\'' +
                ", problemWhileRetrieveCollisions=" + problemWhileRetrieveCollisions +
                ", optionForDelete=" + optionForDelete +
                ", currentOption=" + currentOption +
                '}';
    }
}
