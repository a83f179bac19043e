/*
 * Looks up the child expense row's name, amount and color dot views by id in the row's root view
 * and stores them in the child view holder; unbind nulls them again. A lookup throws, naming the
 * field, when the view is absent or has another type.
 */
package ru.vk.mobile.screens.tariff.reports.main.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.Utils;

public class ExpensesGroupsAdapter$ChildItemViewHolder_ViewBinding implements Unbinder {
  private ExpensesGroupsAdapter.ChildItemViewHolder target;

  public ExpensesGroupsAdapter$ChildItemViewHolder_ViewBinding(ExpensesGroupsAdapter.ChildItemViewHolder target,
      View source) {
    this.target = target;

    target.mExpenseName = Utils.findRequiredViewAsType(source, R.id.child_name, "field 'mExpenseName'", TextView.class);
    target.mExpenseAmount = Utils.findRequiredViewAsType(source, R.id.child_value, "field 'mExpenseAmount'", TextView.class);
    target.mImageColorIndicator = Utils.findRequiredViewAsType(source, R.id.child_color_indicator, "field 'mImageColorIndicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExpensesGroupsAdapter.ChildItemViewHolder target = this.target;
    // Unbind works once: the target reference is cleared first, so a second call throws instead of
    // running on an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpenseName = null;
    target.mExpenseAmount = null;
    target.mImageColorIndicator = null;
  }
}
