/*
 * Looks up the fragment's value text view in the inflated layout, and clears that field again on
 * unbind.
 */
package ru.vk.mobile.screens.tariff.details.features;

import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.Utils;

public class TariffFeaturesFragment_ViewBinding implements Unbinder {
  private TariffFeaturesFragment target;

  public TariffFeaturesFragment_ViewBinding(TariffFeaturesFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with id value_text, or if that view is not this TextView
    // type.
    target.mValueTextView = Utils.findRequiredViewAsType(source, R.id.value_text, "field 'mValueTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TariffFeaturesFragment target = this.target;
    // A second unbind call fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mValueTextView = null;
  }
}
