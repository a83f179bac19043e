/*
 * Binds LoginActivity's view fields to views looked up by id, and attaches click handlers to the
 * login, resend and debug settings views that call onLogin, onSendPassword and
 * onOpenDebugSettings. Each clickable view is also kept in a field of its own so unbind can detach
 * its listener. unbind clears all eight view fields on the activity and removes the three
 * listeners, and it works only once.
 */
package ru.vk.mobile.screens.auth.login;

import android.view.View;

import butterknife.Unbinder;

import com.rengwuxian.materialedittext.MaterialEditText;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginBtnClickView;

  private View sendPasswordClickView;

  private View debugSettingsClickView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form searches the whole window from its decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", MaterialEditText.class);
    target.mLoginProgressView = Utils.findRequiredView(source, R.id.login_progress, "field 'mLoginProgressView'");
    // One lookup feeds both the field and the click handler; the message names both, so a missing
    // id reports every member that depends on it.
    View view = Utils.findRequiredView(source, R.id.btn_login, "field 'mLoginBtn' and method 'onLogin'");
    target.mLoginBtn = view;
    loginBtnClickView = view;
    // The debouncing listener drops clicks that follow too closely on one already accepted, so a
    // quick double tap calls onLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogin();
      }
    });
    target.mLoginBtnDisableState = Utils.findRequiredView(source, R.id.btn_login_disable, "field 'mLoginBtnDisableState'");
    view = Utils.findRequiredView(source, R.id.btn_send_password, "field 'mBtnSendPassword' and method 'onSendPassword'");
    target.mBtnSendPassword = view;
    sendPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendPassword();
      }
    });
    target.mPasswordTimeOut = Utils.findRequiredViewAsType(source, R.id.password_timeout, "field 'mPasswordTimeOut'", TextView.class);
    view = Utils.findRequiredView(source, R.id.debug_settings, "field 'mDebugSettings' and method 'onOpenDebugSettings'");
    target.mDebugSettings = view;
    debugSettingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenDebugSettings();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPassword = null;
    target.mLoginProgressView = null;
    target.mLoginBtn = null;
    target.mLoginBtnDisableState = null;
    target.mBtnSendPassword = null;
    target.mPasswordTimeOut = null;
    target.mDebugSettings = null;

    // Removing the listeners stops the views from holding handlers that refer to the activity.
    loginBtnClickView.setOnClickListener(null);
    loginBtnClickView = null;
    sendPasswordClickView.setOnClickListener(null);
    sendPasswordClickView = null;
    debugSettingsClickView.setOnClickListener(null);
    debugSettingsClickView = null;
  }
}
