/*
 * Binds the two text views of a tariff detail row holder by looking them up by id in the row view,
 * and clears them again on unbind. The holder reference is nulled on the first unbind, so a second
 * call throws.
 */
package ru.vk.mobile.screens.tariff.details.params.adapter;

import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.Utils;

public class TariffDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TariffDetailsAdapter.ViewHolder target;

  public TariffDetailsAdapter$ViewHolder_ViewBinding(TariffDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the row
    // layout must contain both ids with TextView views.
    target.mDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tariff_details_title, "field 'mDetailsTitle'", TextView.class);
    target.mDetailsValue = Utils.findRequiredViewAsType(source, R.id.tariff_details_value, "field 'mDetailsValue'", TextView.class);
  }

  @Override
  public void unbind() {
    TariffDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailsTitle = null;
    target.mDetailsValue = null;
  }
}
