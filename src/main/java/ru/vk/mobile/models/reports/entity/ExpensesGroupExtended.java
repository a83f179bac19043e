/*
 * Wraps an ExpensesGroup as a parent row for the expandable RecyclerView library, with the group's
 * expenses as its children. It is parcelled by writing only the wrapped group.
 */
package ru.vk.mobile.models.reports.entity;

import android.os.Parcel;

import java.util.List;

import ru.dalnono.mlknetwork.api.reports.entity.Expense;
import ru.dalnono.mlknetwork.api.reports.entity.ExpensesGroup;

public class ExpensesGroupExtended extends ReportsParentEntity {
    private ExpensesGroup group;

    public ExpensesGroupExtended(ExpensesGroup group) {
        this.group = group;
    }

    protected ExpensesGroupExtended(Parcel in) {
        group = in.readParcelable(ExpensesGroup.class.getClassLoader());
    }

    public static final Creator<ExpensesGroupExtended> CREATOR = new Creator<ExpensesGroupExtended>() {
        @Override
        public ExpensesGroupExtended createFromParcel(Parcel in) {
            return new ExpensesGroupExtended(in);
        }

        @Override
        public ExpensesGroupExtended[] newArray(int size) {
            return new ExpensesGroupExtended[size];
        }
    };

    public ExpensesGroup getGroup() {
        return group;
    }

    @Override
    public List<Expense> getChildList() {
        // The group must not be null here, because its expenses are read from it directly.
        return group.getExpenses();
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Groups start collapsed, so their expenses appear only once the row is expanded.
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(group, flags);
    }
}
