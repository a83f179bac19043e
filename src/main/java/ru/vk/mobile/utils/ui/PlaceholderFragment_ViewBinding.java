/*
 * ButterKnife view binding for PlaceholderFragment: the constructor finds the R.id.item view as a
 * TextView and stores it in target.item, and unbind clears both that field and the stored target.
 */
package ru.vk.mobile.utils.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.vk.mobile.R;

import butterknife.internal.Utils;

public class PlaceholderFragment_ViewBinding implements Unbinder {
  private PlaceholderFragment target;

  public PlaceholderFragment_ViewBinding(PlaceholderFragment target, View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", TextView.class);
  }

  @Override
  public void unbind() {
    PlaceholderFragment target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.item = null;
  }
}
