/*
 * Connects RecoverPayPinActivity's annotated fields and its try-again handler to views found under
 * a source view, and undoes this on unbind. The one-argument constructor uses the window's decor
 * view as the source. Every lookup is required, so a layout lacking any of these ids fails at bind
 * time. The base binding handles the inherited fields first.
 */
package ru.vk.mobile.screens.cards.paypin;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseWebViewActivity_ViewBinding;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecoverPayPinActivity_ViewBinding extends BaseWebViewActivity_ViewBinding {
  private RecoverPayPinActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View viewTryAgain;

  public RecoverPayPinActivity_ViewBinding(RecoverPayPinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecoverPayPinActivity_ViewBinding(final RecoverPayPinActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mErrorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
    view = Utils.findRequiredView(source, R.id.try_again, "method 'onTryAgainClick'");
    viewTryAgain = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryAgainClick();
      }
    });
  }

  @Override
  public void unbind() {
    RecoverPayPinActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSwipeRefreshLayout = null;
    target.mErrorLayout = null;
    target.mErrorText = null;
    target.mProgressView = null;

    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;

    // The base class clears its own fields last, after this class's fields.
    super.unbind();
  }
}
