/*
 * Binds the web view and the refresh layout of a BaseWebViewActivity by id from a root view, and
 * clears both fields on unbind. The single-argument constructor uses the window's decor view as
 * the root, so it must run after the activity's content has been set.
 */
package ru.vk.mobile.common;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;

import butterknife.internal.Utils;

public class BaseWebViewActivity_ViewBinding implements Unbinder {
  private BaseWebViewActivity target;

  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both lookups are required: a missing id, or a view of a different type, makes Utils throw an
   * exception that names the field.
   */
  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Works only once. The target is nulled first, so a second call throws instead of clearing
   * again.
   */
  @Override
  public void unbind() {
    BaseWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mRefreshLayout = null;
  }
}
