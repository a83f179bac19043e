/*
 * ButterKnife binder for PaymentsHistoryActivity. The constructor looks up each required view by
 * id in the given root, assigns it to the activity's fields, and wires the retry button to
 * onTryAgain. unbind reverses this by clearing the fields and the click listener, and it may be
 * called only once.
 */
package ru.vk.mobile.screens.payment.history;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.WowRecyclerView;
import ru.vk.mobile.widgets.common.TextView;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentsHistoryActivity_ViewBinding implements Unbinder {
  private PaymentsHistoryActivity target;

  private View tryAgainView;

  public PaymentsHistoryActivity_ViewBinding(PaymentsHistoryActivity target) {
    // Without an explicit root, views are looked up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentsHistoryActivity_ViewBinding(final PaymentsHistoryActivity target, View source) {
    this.target = target;

    // The findRequiredView calls throw when an id is missing from the layout, so a layout that
    // drops one of these views fails here at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mErrorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", WowRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.try_again, "method 'onTryAgain'");
    // The button is kept so that unbind can remove its listener.
    tryAgainView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable has run, so
    // rapid taps start at most one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTryAgain();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentsHistoryActivity target = this.target;
    // A second unbind fails fast because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mErrorLayout = null;
    target.mErrorText = null;
    target.mProgressView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // The listener is cleared so the button no longer holds a reference to the activity.
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
