/*
 * Connects OptionsListActivity's view fields and its try-again click to the layout. The
 * constructor looks up each view by id and stores it on the activity, and unbind reverses that.
 * Views must be bound before the activity uses them, and unbind may run only once per binding.
 */
package ru.vk.mobile.screens.options.list;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OptionsListActivity_ViewBinding implements Unbinder {
  private OptionsListActivity target;

  private View viewTryAgain;

  public OptionsListActivity_ViewBinding(OptionsListActivity target) {
    // The single-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OptionsListActivity_ViewBinding(final OptionsListActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when the id is absent from source, and the AsType variants
    // also cast to the given class. The quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mErrorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.try_again, "method 'onTryAgain'");
    viewTryAgain = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap runs
    // onTryAgain only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryAgain();
      }
    });
  }

  @Override
  public void unbind() {
    OptionsListActivity target = this.target;
    // A second unbind fails here, because target was cleared to null by the first.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mErrorLayout = null;
    target.mErrorText = null;
    target.mProgressView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;
  }
}
