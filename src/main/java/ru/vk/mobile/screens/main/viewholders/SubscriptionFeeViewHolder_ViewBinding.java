/*
 * Fills SubscriptionFeeViewHolder's single fee field from the inflated row by id and clears it in
 * unbind; no listeners are involved. A second unbind throws because the first one nulls target.
 */
package ru.vk.mobile.screens.main.viewholders;

import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.Utils;

public class SubscriptionFeeViewHolder_ViewBinding implements Unbinder {
  private SubscriptionFeeViewHolder target;

  public SubscriptionFeeViewHolder_ViewBinding(SubscriptionFeeViewHolder target, View source) {
    this.target = target;

    target.mFeeAmount = Utils.findRequiredViewAsType(source, R.id.subscription_fee_amount, "field 'mFeeAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionFeeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFeeAmount = null;
  }
}
