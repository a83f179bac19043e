/*
 * Binds FixedActivateValueViewHolder to its row. The title field is looked up by id, and both the
 * activate view and the root view get a debouncing click listener that calls onActivate. unbind
 * clears the field and removes both listeners, and it throws if called twice.
 */
package ru.vk.mobile.screens.payment.promised.viewholder;

import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FixedActivateValueViewHolder_ViewBinding implements Unbinder {
  private FixedActivateValueViewHolder target;

  private View activateView;

  private View rootView;

  public FixedActivateValueViewHolder_ViewBinding(FixedActivateValueViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.available_sum_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activate, "method 'onActivate'");
    activateView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives right after another, so
    // a quick double tap does not start two activations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivate();
      }
    });
    // The root gets the same handler, so a tap anywhere on the row acts like the activate button.
    view = Utils.findRequiredView(source, R.id.root, "method 'onActivate'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivate();
      }
    });
  }

  @Override
  public void unbind() {
    FixedActivateValueViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    // Removing the listeners stops the views from holding the target after unbind.
    activateView.setOnClickListener(null);
    activateView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
