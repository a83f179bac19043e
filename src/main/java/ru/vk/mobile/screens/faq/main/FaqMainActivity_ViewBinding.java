/*
 * Binds FaqMainActivity's layout views into its fields and routes taps on the try-again view to
 * onTryAgain. The single-argument constructor searches the activity window's decor view, so it
 * works only once the content view is set. unbind clears every field and the click listener, and
 * may be called only once.
 */
package ru.vk.mobile.screens.faq.main;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FaqMainActivity_ViewBinding implements Unbinder {
  private FaqMainActivity target;

  private View tryAgainView;

  public FaqMainActivity_ViewBinding(FaqMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaqMainActivity_ViewBinding(final FaqMainActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mErrorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    // One lookup serves both the field and the click handler. castView then checks that the view
    // is the project's TextView type, failing with the field description if it is not.
    view = Utils.findRequiredView(source, R.id.try_again, "field 'mTryAgainButton' and method 'onTryAgain'");
    target.mTryAgainButton = Utils.castView(view, R.id.try_again, "field 'mTryAgainButton'", TextView.class);
    tryAgainView = view;
    // Taps repeated in quick succession are collapsed, so one gesture does not run onTryAgain
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryAgain();
      }
    });
    target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FaqMainActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mErrorLayout = null;
    target.mErrorText = null;
    target.mTryAgainButton = null;
    target.mProgressView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
