/*
 * Finds the fragment's RecyclerView by id in the inflated layout, and nulls that field when
 * unbound.
 */
package ru.vk.mobile.screens.tariff.details.params;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;

import butterknife.internal.Utils;

public class TariffDetailsFragment_ViewBinding implements Unbinder {
  private TariffDetailsFragment target;

  public TariffDetailsFragment_ViewBinding(TariffDetailsFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with id list, or if that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TariffDetailsFragment target = this.target;
    // Unbinding twice fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
