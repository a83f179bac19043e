/*
 * Butter Knife binding that fills SplashActivity's view fields from the layout and wires its two
 * click handlers. The constructor looks up each id with the findRequired helpers, which fail when
 * an id is absent or has another type. The action and debug views are kept in fields so unbind can
 * detach their listeners. unbind clears everything and can succeed only once, since it nulls
 * target.
 */
package ru.vk.mobile.screens.auth.splash;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.livotov.labs.android.robotools.widgets.RTMaterialProgressView;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View actionView;

  private View debugSettingsView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Binds against the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mMessageWiFi = Utils.findRequiredViewAsType(source, R.id.message_wi_fi_enabled, "field 'mMessageWiFi'", TextView.class);
    target.mMessageNoSim = Utils.findRequiredViewAsType(source, R.id.message_no_sim, "field 'mMessageNoSim'", TextView.class);
    target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mErrorMessage'", TextView.class);
    // The action view is looked up once and then cast, because it backs both the field and the
    // click handler.
    view = Utils.findRequiredView(source, R.id.action, "field 'mActionButton' and method 'onActionClick'");
    target.mActionButton = Utils.castView(view, R.id.action, "field 'mActionButton'", TextView.class);
    actionView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onActionClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick();
      }
    });
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressView'", RTMaterialProgressView.class);
    view = Utils.findRequiredView(source, R.id.debug_settings, "field 'mDebugSettings' and method 'onOpenDebugSettings'");
    target.mDebugSettings = view;
    debugSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenDebugSettings();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogo = null;
    target.mTitle = null;
    target.mMessageWiFi = null;
    target.mMessageNoSim = null;
    target.mErrorMessage = null;
    target.mActionButton = null;
    target.mProgressView = null;
    target.mDebugSettings = null;

    // Listeners are removed so the views no longer hold a reference to the activity after
    // unbinding.
    actionView.setOnClickListener(null);
    actionView = null;
    debugSettingsView.setOnClickListener(null);
    debugSettingsView = null;
  }
}
