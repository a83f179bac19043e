/*
 * Binds and clears the details host activity's toolbar field, looking it up by id in the decor
 * view or a given root. A missing toolbar makes binding fail, and a second unbind throws.
 */
package ru.vk.mobile.screens.tariff.details;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;

import butterknife.internal.Utils;

public class TariffDetailsHostActivity_ViewBinding implements Unbinder {
  private TariffDetailsHostActivity target;

  public TariffDetailsHostActivity_ViewBinding(TariffDetailsHostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TariffDetailsHostActivity_ViewBinding(TariffDetailsHostActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TariffDetailsHostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
