/*
 * Binds the activity's views and clicks. The constructor looks up each required view under a root
 * view, casts it and stores it in the activity's fields, then attaches click listeners that call
 * onActionClick and onTryAgain. unbind reverses all of this and can succeed only once.
 */
package ru.vk.mobile.screens.options.details;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OptionsDetailsActivity_ViewBinding implements Unbinder {
  private OptionsDetailsActivity target;

  private View actionButtonView;

  private View tryAgainButtonView;

  public OptionsDetailsActivity_ViewBinding(OptionsDetailsActivity target) {
    // Without an explicit root, the window's decor view is used, so lookups search the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public OptionsDetailsActivity_ViewBinding(final OptionsDetailsActivity target, View view) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted description names the field in the message.
    target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mErrorLayout = Utils.findRequiredView(view, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorText = Utils.findRequiredViewAsType(view, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mProgressView = Utils.findRequiredView(view, R.id.progress, "field 'mProgressView'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.content, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mOptionName = Utils.findRequiredViewAsType(view, R.id.option_name, "field 'mOptionName'", TextView.class);
    target.mOptionsStatus = Utils.findRequiredViewAsType(view, R.id.status, "field 'mOptionsStatus'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(view, R.id.options_description, "field 'mDescription'", TextView.class);
    target.mActivationCharge = Utils.findRequiredViewAsType(view, R.id.option_activation_charge, "field 'mActivationCharge'", TextView.class);
    target.mFeesContainer = Utils.findRequiredViewAsType(view, R.id.fees_container, "field 'mFeesContainer'", LinearLayout.class);
    // The action view is looked up once and then serves as both the mActionButton field and the
    // click target.
    View actionView = Utils.findRequiredView(view, R.id.action, "field 'mActionButton' and method 'onActionClick'");
    target.mActionButton = Utils.castView(actionView, R.id.action, "field 'mActionButton'", TextView.class);
    actionButtonView = actionView;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap triggers
    // performAction only once.
    actionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick();
      }
    });
    // The view parameter is reused for the try-again button and no longer refers to the root after
    // this line.
    view = Utils.findRequiredView(view, R.id.try_again, "method 'onTryAgain'");
    tryAgainButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryAgain();
      }
    });
  }

  @Override
  public void unbind() {
    OptionsDetailsActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mErrorLayout = null;
    target.mErrorText = null;
    target.mProgressView = null;
    target.mRefreshLayout = null;
    target.mOptionName = null;
    target.mOptionsStatus = null;
    target.mDescription = null;
    target.mActivationCharge = null;
    target.mFeesContainer = null;
    target.mActionButton = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so the buttons no
    // longer reference it.
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    tryAgainButtonView.setOnClickListener(null);
    tryAgainButtonView = null;
  }
}
