/*
 * Connects the tariff-list activity's fields to views found by id and sends retry-button clicks to
 * onTryAgain; unbind undoes both. The one-argument constructor searches the window's decor view,
 * so the activity's layout must already be set. The retry view is kept in a field only so unbind
 * can detach its listener.
 */
package ru.vk.mobile.screens.tariff.list;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TariffsToChangeListActivity_ViewBinding implements Unbinder {
  private TariffsToChangeListActivity target;

  private View tryAgainView;

  public TariffsToChangeListActivity_ViewBinding(TariffsToChangeListActivity target) {
    // The decor view holds the whole window, so every id is searched beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public TariffsToChangeListActivity_ViewBinding(final TariffsToChangeListActivity target,
                                                 View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mErrorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // The description names the bound method and appears in the failure message if the layout
    // lacks the retry button.
    view = Utils.findRequiredView(source, R.id.try_again, "method 'onTryAgain'");
    tryAgainView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a quick double tap on
    // retry starts a single load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView) {
        target.onTryAgain();
      }
    });
  }

  @Override
  public void unbind() {
    TariffsToChangeListActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mErrorLayout = null;
    target.mErrorText = null;
    target.mProgressView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Clearing the listener stops the button from holding the activity through the anonymous
    // class.
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
