/*
 * Fills the activity's view fields from a root view and wires the try-again button to
 * onTryAgainClick. The one-argument constructor uses the window's decor view as the root. Each
 * lookup throws if the id is missing or the view has the wrong type, and the message names the
 * field or method involved. unbind() clears every field and the click listener, and it can run
 * only once.
 */
package ru.vk.mobile.screens.payment.web;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebPaymentActivity_ViewBinding implements Unbinder {
  private WebPaymentActivity target;

  /**
   * Keeps the try-again view so that unbind can detach its listener later.
   */
  private View view2131296760;

  public WebPaymentActivity_ViewBinding(WebPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebPaymentActivity_ViewBinding(final WebPaymentActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mErrorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.try_again, "method 'onTryAgainClick'");
    view2131296760 = view;
    // The debouncing listener ignores further clicks for a short time after one is handled, so a
    // quick burst of taps triggers a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTryAgainClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WebPaymentActivity target = this.target;
    // A second unbind fails at once instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mErrorLayout = null;
    target.mErrorText = null;
    target.mProgressView = null;
    target.mWebView = null;
    target.mRefreshLayout = null;

    // The listener is removed so the button no longer holds a reference back to the activity.
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
  }
}
