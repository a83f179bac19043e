/*
 * Binds the pin_pad view of a PinCodeActivity into its mPinPad field and clears that field on
 * unbind.
 */
package ru.vk.mobile.screens.auth.pin.input;

import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.pinpad.PinPadView;

import butterknife.internal.Utils;

public class PinCodeActivity_ViewBinding implements Unbinder {
  private PinCodeActivity target;

  public PinCodeActivity_ViewBinding(PinCodeActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public PinCodeActivity_ViewBinding(PinCodeActivity target, View source) {
    this.target = target;

    target.mPinPad = Utils.findRequiredViewAsType(source, R.id.pin_pad, "field 'mPinPad'", PinPadView.class);
  }

  @Override
  public void unbind() {
    PinCodeActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPinPad = null;
  }
}
