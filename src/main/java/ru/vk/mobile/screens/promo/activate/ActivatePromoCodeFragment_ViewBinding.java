/*
 * Binds the promo input and the activate button into the fragment and routes clicks on the button
 * to onActivatePromoClick; unbind undoes both.
 */
package ru.vk.mobile.screens.promo.activate;

import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.EditText;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivatePromoCodeFragment_ViewBinding implements Unbinder {
  private ActivatePromoCodeFragment target;

  private View activateView;

  public ActivatePromoCodeFragment_ViewBinding(final ActivatePromoCodeFragment target,
      View source) {
    this.target = target;

    View view;
    target.mPromoCodeInput = Utils.findRequiredViewAsType(source, R.id.input_promo_code, "field 'mPromoCodeInput'", EditText.class);
    // One lookup serves both the field and the click method. The view is then cast separately, so
    // a type mismatch reports the field name.
    view = Utils.findRequiredView(source, R.id.activate, "field 'mActivateButton' and method 'onActivatePromoClick'");
    target.mActivateButton = Utils.castView(view, R.id.activate, "field 'mActivateButton'", TextView.class);
    // Kept so that unbind can detach the listener after the fragment field has been cleared.
    activateView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not start two activations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActivatePromoClick();
      }
    });
  }

  @Override
  public void unbind() {
    ActivatePromoCodeFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPromoCodeInput = null;
    target.mActivateButton = null;

    activateView.setOnClickListener(null);
    activateView = null;
  }
}
