/*
 * Binds fourteen SettingsActivity view fields from the window and attaches debounced click
 * listeners to six views, each calling the matching activity handler; unbind reverses all of it.
 * The six clickable views are also kept in private fields, because four of them have no field on
 * the activity and unbind still needs them to remove listeners.
 */
package ru.vk.mobile.screens.settings;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; used to detect a repeated unbind.
   */
  private SettingsActivity target;

  private View fingerprintContainerView;
  private View debugSettingsView;
  private View changeAccountView;
  private View pinContainerView;
  private View aboutAppView;
  private View tryAgainView;

  /**
   * Convenience form that binds against the activity's decor view, covering the whole window.
   */
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view; each is stored before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is missing or of the
    // wrong type; the description string only feeds that message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mErrorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
    target.mContent = Utils.findRequiredView(source, R.id.parent, "field 'mContent'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mPinTitle = Utils.findRequiredViewAsType(source, R.id.pin_title, "field 'mPinTitle'", TextView.class);
    target.mPinSwitch = Utils.findRequiredViewAsType(source, R.id.pin_switch, "field 'mPinSwitch'", SwitchCompat.class);
    target.mFingerPrintSwitch = Utils.findRequiredViewAsType(source, R.id.fingerprint_switch, "field 'mFingerPrintSwitch'", SwitchCompat.class);
    target.mUserNameLabel = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserNameLabel'", TextView.class);
    target.mUserPhoneLabel = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'mUserPhoneLabel'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
    // Found as a plain View first, so one reference serves the typed field, the stored copy and
    // the listener.
    view = Utils.findRequiredView(source, R.id.fingerprint_container, "field 'mFingerprintContainer' and method 'onFingerPrintClick'");
    target.mFingerprintContainer = Utils.castView(view, R.id.fingerprint_container, "field 'mFingerprintContainer'", RelativeLayout.class);
    fingerprintContainerView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFingerPrintClick();
      }
    });
    // The listener is attached regardless of the visibility the activity later sets on this view.
    view = Utils.findRequiredView(source, R.id.debug_settings, "field 'mDebugSettings' and method 'onOpenDebugSettings'");
    target.mDebugSettings = view;
    debugSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onOpenDebugSettings();
      }
    });
    // Only a method is bound here, so the view lives solely in changeAccountView.
    view = Utils.findRequiredView(source, R.id.change_account, "method 'onChangeAccountClick'");
    changeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onChangeAccountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pin_container, "method 'onPinClick'");
    pinContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPinClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_app, "method 'onAboutAppClick'");
    aboutAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAboutAppClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.try_again, "method 'onTryAgain'");
    tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTryAgain();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws IllegalStateException because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // The local copy keeps the activity reachable while its view fields are nulled.
    target.mSwipeRefreshLayout = null;
    target.mErrorLayout = null;
    target.mErrorText = null;
    target.mProgressView = null;
    target.mContent = null;
    target.mToolbar = null;
    target.mPinTitle = null;
    target.mPinSwitch = null;
    target.mFingerPrintSwitch = null;
    target.mUserNameLabel = null;
    target.mUserPhoneLabel = null;
    target.mAvatar = null;
    target.mFingerprintContainer = null;
    target.mDebugSettings = null;

    // Listeners are removed through the stored views, since the activity has no field for most of
    // them and its two fields were just nulled.
    fingerprintContainerView.setOnClickListener(null);
    fingerprintContainerView = null;
    debugSettingsView.setOnClickListener(null);
    debugSettingsView = null;
    changeAccountView.setOnClickListener(null);
    changeAccountView = null;
    pinContainerView.setOnClickListener(null);
    pinContainerView = null;
    aboutAppView.setOnClickListener(null);
    aboutAppView = null;
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
