/*
 * Looks up a group row's name, total, color dot and expand icon views by id, stores them in the
 * group view holder, and unbind nulls all four again. Every lookup is required, so a layout
 * without one of these ids, or with a view of another type there, throws when the holder is bound.
 */
package ru.vk.mobile.screens.tariff.reports.main.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.Utils;

public class ExpensesGroupsAdapter$ExpensesGroupViewHolder_ViewBinding implements Unbinder {
  private ExpensesGroupsAdapter.ExpensesGroupViewHolder target;

  public ExpensesGroupsAdapter$ExpensesGroupViewHolder_ViewBinding(ExpensesGroupsAdapter.ExpensesGroupViewHolder target,
      View source) {
    this.target = target;

    target.mGroupName = Utils.findRequiredViewAsType(source, R.id.expenses_group_name, "field 'mGroupName'", TextView.class);
    target.mTotalGroupAmount = Utils.findRequiredViewAsType(source, R.id.expenses_group_value, "field 'mTotalGroupAmount'", TextView.class);
    target.mImageColorIndicator = Utils.findRequiredViewAsType(source, R.id.group_color_indicator, "field 'mImageColorIndicator'", ImageView.class);
    target.mExpandIndicator = Utils.findRequiredViewAsType(source, R.id.group_expand_indicator, "field 'mExpandIndicator'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ExpensesGroupsAdapter.ExpensesGroupViewHolder target = this.target;
    // Clearing this.target before the fields makes a second unbind throw rather than null the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupName = null;
    target.mTotalGroupAmount = null;
    target.mImageColorIndicator = null;
    target.mExpandIndicator = null;
  }
}
