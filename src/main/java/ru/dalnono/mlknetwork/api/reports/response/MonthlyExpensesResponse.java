/*
 * Wraps the list of monthly expenses that arrives under the JSON key expenseMonths and passes it
 * between components as a Parcelable typed list.
 */
package ru.dalnono.mlknetwork.api.reports.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import ru.dalnono.mlknetwork.api.reports.entity.MonthlyExpense;

import com.google.gson.annotations.SerializedName;

public class MonthlyExpensesResponse implements Parcelable {

    @SerializedName(value = "expenseMonths")
    private List<MonthlyExpense> expenseList;

    public MonthlyExpensesResponse() {
    }

    protected MonthlyExpensesResponse(Parcel in) {
        // Rebuilds each entry through MonthlyExpense.CREATOR, matching the typed list that
        // writeToParcel writes.
        expenseList = in.createTypedArrayList(MonthlyExpense.CREATOR);
    }

    public static final Creator<MonthlyExpensesResponse> CREATOR = new Creator<MonthlyExpensesResponse>() {
        @Override
        public MonthlyExpensesResponse createFromParcel(Parcel in) {
            return new MonthlyExpensesResponse(in);
        }

        @Override
        public MonthlyExpensesResponse[] newArray(int size) {
            return new MonthlyExpensesResponse[size];
        }
    };

    /**
     * A missing list, whether from JSON without the key or from a parcel that carried null, comes
     * back as an immutable empty list.
     */
    public List<MonthlyExpense> getExpenseList() {
        return expenseList == null ? Collections.<MonthlyExpense>emptyList() : expenseList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(expenseList);
    }

    @Override
    public String toString() {
        // Prints the raw field, so a missing list shows as null here.
        return "MonthlyExpensesResponse{expenseList=" + expenseList + '}';
    }
}
