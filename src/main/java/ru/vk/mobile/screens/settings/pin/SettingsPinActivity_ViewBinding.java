/*
 * Finds the pin pad view under the activity's window and stores it in mPinPad; unbind clears that
 * field and refuses a second call.
 */
package ru.vk.mobile.screens.settings.pin;

import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.pinpad.PinPadView;

import butterknife.internal.Utils;

public class SettingsPinActivity_ViewBinding implements Unbinder {
  private SettingsPinActivity target;

  public SettingsPinActivity_ViewBinding(SettingsPinActivity target) {
    // Searches from the window's decor view, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsPinActivity_ViewBinding(SettingsPinActivity target, View source) {
    this.target = target;

    target.mPinPad = Utils.findRequiredViewAsType(source, R.id.pin_pad, "field 'mPinPad'", PinPadView.class);
  }

  @Override
  public void unbind() {
    SettingsPinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPinPad = null;
  }
}
