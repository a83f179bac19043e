/*
 * Binds the cashback activity's view fields to views found by id, and clears them again. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any given root. Utils.findRequiredViewAsType and findRequiredView fail when a view is missing,
 * and the typed lookup also fails on a wrong type, so the layout must contain all six ids.
 */
package ru.vk.mobile.screens.tariff.cashback;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.Utils;

public class CashbackActivity_ViewBinding implements Unbinder {
  private CashbackActivity target;

  public CashbackActivity_ViewBinding(CashbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashbackActivity_ViewBinding(CashbackActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTotalCashbackAmount = Utils.findRequiredViewAsType(source, R.id.total_cashback, "field 'mTotalCashbackAmount'", TextView.class);
    target.mTotalCashbackDatesTitle = Utils.findRequiredViewAsType(source, R.id.total_cashback_title, "field 'mTotalCashbackDatesTitle'", TextView.class);
    target.mCashbackItemsContainer = Utils.findRequiredViewAsType(source, R.id.cashback_items_container, "field 'mCashbackItemsContainer'", LinearLayout.class);
    target.mCashbackEmptyView = Utils.findRequiredView(source, R.id.cashback_empty_view, "field 'mCashbackEmptyView'");
    target.mCashbackEmptyTitle = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mCashbackEmptyTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CashbackActivity target = this.target;
    // A second unbind throws, because the first call clears target. Afterwards all six view fields
    // of the activity are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTotalCashbackAmount = null;
    target.mTotalCashbackDatesTitle = null;
    target.mCashbackItemsContainer = null;
    target.mCashbackEmptyView = null;
    target.mCashbackEmptyTitle = null;
  }
}
