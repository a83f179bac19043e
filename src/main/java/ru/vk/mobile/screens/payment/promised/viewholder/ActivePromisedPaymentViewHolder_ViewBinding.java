/*
 * Connects the three TextView fields of ActivePromisedPaymentViewHolder to the row's views by id
 * when constructed, and unbind clears them again. findRequiredViewAsType fails if an id is missing
 * or a view has another type.
 */
package ru.vk.mobile.screens.payment.promised.viewholder;

import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.Utils;

public class ActivePromisedPaymentViewHolder_ViewBinding implements Unbinder {
  private ActivePromisedPaymentViewHolder target;

  public ActivePromisedPaymentViewHolder_ViewBinding(ActivePromisedPaymentViewHolder target,
      View source) {
    this.target = target;

    target.mSum = Utils.findRequiredViewAsType(source, R.id.column_sum, "field 'mSum'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.column_activate_date, "field 'mDate'", TextView.class);
    target.mExpireDate = Utils.findRequiredViewAsType(source, R.id.column_pay_before, "field 'mExpireDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivePromisedPaymentViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSum = null;
    target.mDate = null;
    target.mExpireDate = null;
  }
}
