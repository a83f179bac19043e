/*
 * The ButterKnife binding for CashbackItemViewHolder. The constructor finds the two TextViews by
 * id in the inflated view and assigns them to the holder, failing if a view is missing or has a
 * different type. unbind clears those fields.
 */
package ru.vk.mobile.screens.tariff.main.viewholder;

import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.Utils;

public class CashbackItemViewHolder_ViewBinding implements Unbinder {
  private CashbackItemViewHolder target;

  public CashbackItemViewHolder_ViewBinding(CashbackItemViewHolder target, View source) {
    this.target = target;

    target.mAmount = Utils.findRequiredViewAsType(source, R.id.cashback_amount, "field 'mAmount'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.cashback_date, "field 'mDate'", TextView.class);
  }

  @Override
  public void unbind() {
    CashbackItemViewHolder target = this.target;
    // Because target is cleared first, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmount = null;
    target.mDate = null;
  }
}
