package ru.vk.mobile.screens.tariff.main.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

/**
 * Ties the parameter row's title to its view in item_tariff_detail. unbind clears it.
 */
public class TariffDetailsViewHolder_ViewBinding implements Unbinder {
  private TariffDetailsViewHolder target;

  public TariffDetailsViewHolder_ViewBinding(TariffDetailsViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TariffDetailsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
