/*
 * Binds the activity's view fields by id and wires the try_again button to onTryAgain. unbind
 * reverses this. Utils.findRequiredView fails with an exception naming the field or method when an
 * id is missing from the layout. This means the layout must be set before the binding is created.
 */
package ru.vk.mobile.screens.tariff.reports.detailed;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.WowRecyclerView;
import ru.vk.mobile.widgets.common.TextView;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DetailedReportsActivity_ViewBinding implements Unbinder {
  private DetailedReportsActivity target;

  private View tryAgainView;

  public DetailedReportsActivity_ViewBinding(DetailedReportsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public DetailedReportsActivity_ViewBinding(final DetailedReportsActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mErrorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", WowRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.try_again, "method 'onTryAgain'");
    // Kept so that unbind can remove the listener.
    tryAgainView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a quick
    // double tap starts a single load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTryAgain();
      }
    });
  }

  @Override
  public void unbind() {
    DetailedReportsActivity target = this.target;
    // A second unbind throws. target is cleared first, so this state is reached after exactly one
    // successful call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mToolbar = null;
    target.mErrorLayout = null;
    target.mErrorText = null;
    target.mProgressView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Removing the listener drops the view's reference to the activity through the captured
    // target.
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
