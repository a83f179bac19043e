/*
 * Wires a history row holder to its layout. The constructor looks up the name, date and amount
 * text views under the given root and stores them in the holder's fields, and unbind nulls those
 * fields again. The binding keeps the holder in target until unbind, so a second unbind finds
 * target null and throws.
 */
package ru.vk.mobile.screens.payment.history.adapter;

import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.Utils;

public class PaymentsHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PaymentsHistoryAdapter.ViewHolder target;

    public PaymentsHistoryAdapter$ViewHolder_ViewBinding(PaymentsHistoryAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mPaymentName = Utils.findRequiredViewAsType(source, R.id.payment_name, "field 'mPaymentName'", TextView.class);
        target.mPaymentDate = Utils.findRequiredViewAsType(source, R.id.payment_date, "field 'mPaymentDate'", TextView.class);
        target.mPaymentAmount = Utils.findRequiredViewAsType(source, R.id.payment_amount, "field 'mPaymentAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        PaymentsHistoryAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPaymentName = null;
        target.mPaymentDate = null;
        target.mPaymentAmount = null;
    }
}
