/*
 * Binds the fragment's views and click handlers to the layout and undoes that binding. The
 * constructor looks up each view by id, fails on a missing required one, stores it on the fragment
 * and wires clicks on retry, the promo code and share to the fragment's methods. unbind clears the
 * fragment's fields and the listeners, and can run only once per binding.
 */
package ru.vk.mobile.screens.promo.share;

import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SharePromoCodeFragment_ViewBinding implements Unbinder {
  private SharePromoCodeFragment target;

  /**
   * Held apart from the fragment's fields so that unbind can clear the listeners; shareView has no
   * fragment field at all.
   */
  private View tryAgainView;
  private View promoCodeView;
  private View shareView;

  public SharePromoCodeFragment_ViewBinding(final SharePromoCodeFragment target, View source) {
    this.target = target;

    target.mErrorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
    target.mContent = Utils.findRequiredView(source, R.id.content, "field 'mContent'");
    View view;
    view = Utils.findRequiredView(source, R.id.try_again, "field 'mTryAgainButton' and method 'onTryAgain'");
    target.mTryAgainButton = view;
    tryAgainView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgain();
      }
    });
    // Found as a plain view for the click handler and cast to TextView for the field; the handler
    // passes on the clicked view, which anchors the copy popup.
    view = Utils.findRequiredView(source, R.id.promo_code, "field 'mPromoCodeValue' and method 'onCopyPromoCodeClick'");
    target.mPromoCodeValue = Utils.castView(view, R.id.promo_code, "field 'mPromoCodeValue'", TextView.class);
    promoCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyPromoCodeClick(p0);
      }
    });
    target.mPromoTitle = Utils.findRequiredViewAsType(source, R.id.promo_title_text, "field 'mPromoTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "method 'onSharePromoCode'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSharePromoCode();
      }
    });
  }

  @Override
  public void unbind() {
    SharePromoCodeFragment target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorLayout = null;
    target.mErrorText = null;
    target.mProgressView = null;
    target.mContent = null;
    target.mTryAgainButton = null;
    target.mPromoCodeValue = null;
    target.mPromoTitle = null;

    // Clearing the listeners lets the views drop their references back to the fragment.
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
    promoCodeView.setOnClickListener(null);
    promoCodeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
