/*
 * Looks up the header's period and total text views under the given root when built, and nulls
 * them again on unbind. A missing view makes findRequiredViewAsType throw, with the field
 * description in its message. unbind can run only once, because target is cleared and a second
 * call throws.
 */
package ru.vk.mobile.screens.payment.history.viewholder;

import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.Utils;

public class HistoryHeaderViewHolder_ViewBinding implements Unbinder {
    private HistoryHeaderViewHolder target;

    public HistoryHeaderViewHolder_ViewBinding(HistoryHeaderViewHolder target, View source) {
        this.target = target;

        target.mIncomesPeriod = Utils.findRequiredViewAsType(source, R.id.incomes_period, "field 'mIncomesPeriod'", TextView.class);
        target.mIncomesTotal = Utils.findRequiredViewAsType(source, R.id.incomes_total, "field 'mIncomesTotal'", TextView.class);
    }

    @Override
    public void unbind() {
        HistoryHeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIncomesPeriod = null;
        target.mIncomesTotal = null;
    }
}
