/*
 * ButterKnife binding for MainExpensesActivity. The constructor looks up each annotated view under
 * the source view and assigns it to the activity's fields, failing if a view is missing or has the
 * wrong type. It also wires the try-again button to onTryAgain. unbind clears those fields and
 * removes the click listener.
 */
package ru.vk.mobile.screens.tariff.reports.main;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.WowRecyclerView;
import ru.vk.mobile.widgets.common.TextView;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainExpensesActivity_ViewBinding implements Unbinder {
  private MainExpensesActivity target;

  private View tryAgainView;

  public MainExpensesActivity_ViewBinding(MainExpensesActivity target) {
    // Uses the window's decor view as the search root, so the ids are found anywhere in the
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MainExpensesActivity_ViewBinding(final MainExpensesActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mErrorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", WowRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.try_again, "method 'onTryAgain'");
    tryAgainView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself, so
    // a rapid double tap starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTryAgain();
      }
    });
  }

  @Override
  public void unbind() {
    MainExpensesActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mErrorLayout = null;
    target.mErrorText = null;
    target.mProgressView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
