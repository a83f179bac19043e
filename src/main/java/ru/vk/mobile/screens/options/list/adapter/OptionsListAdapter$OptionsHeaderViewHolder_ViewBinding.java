/*
 * Binds an OptionsHeaderViewHolder to its layout by resolving the options_header text view into
 * mHeaderName; unbind nulls that field and throws IllegalStateException if the binding was already
 * cleared.
 */
package ru.vk.mobile.screens.options.list.adapter;

import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.Utils;

public class OptionsListAdapter$OptionsHeaderViewHolder_ViewBinding implements Unbinder {
  private OptionsListAdapter.OptionsHeaderViewHolder target;

  public OptionsListAdapter$OptionsHeaderViewHolder_ViewBinding(
      OptionsListAdapter.OptionsHeaderViewHolder target, View source) {
    this.target = target;

    target.mHeaderName = Utils.findRequiredViewAsType(source, R.id.options_header, "field 'mHeaderName'", TextView.class);
  }

  @Override
  public void unbind() {
    OptionsListAdapter.OptionsHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail the null check above.
    this.target = null;

    target.mHeaderName = null;
  }
}
