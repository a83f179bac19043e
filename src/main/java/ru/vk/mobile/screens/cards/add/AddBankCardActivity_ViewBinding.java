/*
 * Binds AddBankCardActivity's view fields and its try-again click handler from a root view, and
 * clears them again in unbind. The one-argument constructor uses the window's decor view as the
 * root. The base-class binding runs first through super. unbind can be called only once, because
 * the first call clears target.
 */
package ru.vk.mobile.screens.cards.add;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseWebViewActivity_ViewBinding;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddBankCardActivity_ViewBinding extends BaseWebViewActivity_ViewBinding {
  private AddBankCardActivity target;

  private View viewTryAgain;

  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted field name appears in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mErrorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
    view = Utils.findRequiredView(source, R.id.try_again, "method 'onTryAgainClick'");
    viewTryAgain = view;
    // DebouncingOnClickListener filters out rapid repeated taps, so one burst of taps triggers
    // onTryAgainClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTryAgainClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddBankCardActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSwipeRefreshLayout = null;
    target.mErrorLayout = null;
    target.mErrorText = null;
    target.mProgressView = null;

    // Removing the listener stops the try-again view from keeping a reference to the activity
    // through the anonymous listener.
    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;

    // The base-class fields are cleared last, after this class has released its own views.
    super.unbind();
  }
}
