/*
 * Finds the pin pad view in the activity's window and stores it in mPinPad; unbind clears it
 * again.
 */
package ru.vk.mobile.screens.auth.pin.setup;

import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.pinpad.PinPadView;

import butterknife.internal.Utils;

public class SetupPinCodeActivity_ViewBinding implements Unbinder {
  private SetupPinCodeActivity target;

  public SetupPinCodeActivity_ViewBinding(SetupPinCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetupPinCodeActivity_ViewBinding(SetupPinCodeActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a PinPadView.
    target.mPinPad = Utils.findRequiredViewAsType(source, R.id.pin_pad, "field 'mPinPad'", PinPadView.class);
  }

  @Override
  public void unbind() {
    SetupPinCodeActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPinPad = null;
  }
}
