/*
 * Connects an OptionViewHolder to its inflated row layout. The constructor looks up five required
 * child views by id, stores them in the holder's fields, and attaches debounced click listeners
 * that forward taps on the action view and the root view to the holder's onActionClick and
 * onRootClick. The two clicked views are also kept here so unbind can detach their listeners.
 * Calling unbind nulls the holder's fields and listeners, and any later call throws
 * IllegalStateException.
 */
package ru.vk.mobile.screens.options.list.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OptionsListAdapter$OptionViewHolder_ViewBinding implements Unbinder {
  private OptionsListAdapter.OptionViewHolder target;

  private View mRootView;

  private View mActionButtonView;

  public OptionsListAdapter$OptionViewHolder_ViewBinding(final OptionsListAdapter.OptionViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mOptionName = Utils.findRequiredViewAsType(source, R.id.option_name, "field 'mOptionName'", TextView.class);
    target.mOptionDescription = Utils.findRequiredViewAsType(source, R.id.options_description, "field 'mOptionDescription'", TextView.class);
    target.mOptionActivationCharge = Utils.findRequiredViewAsType(source, R.id.option_activation_charge, "field 'mOptionActivationCharge'", TextView.class);
    target.mFeesContainer = Utils.findRequiredViewAsType(source, R.id.fees_container, "field 'mFeesContainer'", LinearLayout.class);
    // The action view is looked up once and used both for the typed field and as the click target,
    // so the field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.action, "field 'mActionButton' and method 'onActionClick'");
    target.mActionButton = Utils.castView(view, R.id.action, "field 'mActionButton'", TextView.class);
    mActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick();
      }
    });
    // The root view has no field on the holder; it is kept only in mRootView so its listener can
    // be removed in unbind.
    view = Utils.findRequiredView(source, R.id.root, "method 'onRootClick'");
    mRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRootClick();
      }
    });
  }

  @Override
  public void unbind() {
    OptionsListAdapter.OptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOptionName = null;
    target.mOptionDescription = null;
    target.mOptionActivationCharge = null;
    target.mFeesContainer = null;
    target.mActionButton = null;

    mActionButtonView.setOnClickListener(null);
    mActionButtonView = null;
    mRootView.setOnClickListener(null);
    mRootView = null;
  }
}
