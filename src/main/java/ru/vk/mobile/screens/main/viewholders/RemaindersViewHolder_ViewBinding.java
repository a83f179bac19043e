/*
 * Assigns RemaindersViewHolder's six view fields from the inflated layout by id and attaches two
 * click listeners. The offered-option view calls onOfferedOptionClick and the root calls onClick.
 * Every lookup is required, so a missing id fails during construction. unbind clears the fields
 * and listeners and works once.
 */
package ru.vk.mobile.screens.main.viewholders;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import net.cachapa.expandablelayout.ExpandableLayout;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RemaindersViewHolder_ViewBinding implements Unbinder {
  private RemaindersViewHolder target;

  /**
   * Both listener views are kept so unbind can detach them.
   */
  private View viewOfferedOption;

  private View viewRoot;

  public RemaindersViewHolder_ViewBinding(final RemaindersViewHolder target, View source) {
    this.target = target;

    View view;
    target.mRemainderProgress = Utils.findRequiredViewAsType(source, R.id.remainder_progress, "field 'mRemainderProgress'", ProgressBar.class);
    target.mRemainderName = Utils.findRequiredViewAsType(source, R.id.remainder_name, "field 'mRemainderName'", TextView.class);
    target.mRemaindersAvailable = Utils.findRequiredViewAsType(source, R.id.remainder_available, "field 'mRemaindersAvailable'", TextView.class);
    target.mRemainderExpireDate = Utils.findRequiredViewAsType(source, R.id.remainder_expire_date, "field 'mRemainderExpireDate'", TextView.class);
    target.mExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expire_date_expandable, "field 'mExpandableLayout'", ExpandableLayout.class);
    // The offered-option view is both a field and a click target. It is found once as a View, cast
    // to TextView for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.remainder_offered_option, "field 'mOpenOfferedOptionsButton' and method 'onOfferedOptionClick'");
    target.mOpenOfferedOptionsButton = Utils.castView(view, R.id.remainder_offered_option, "field 'mOpenOfferedOptionsButton'", TextView.class);
    viewOfferedOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOfferedOptionClick();
      }
    });
    // The local view is reused for the root, which is only a click target and gets no holder
    // field.
    view = Utils.findRequiredView(source, R.id.root, "method 'onClick'");
    viewRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RemaindersViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field resets makes a second unbind fail at the check above.
    this.target = null;

    target.mRemainderProgress = null;
    target.mRemainderName = null;
    target.mRemaindersAvailable = null;
    target.mRemainderExpireDate = null;
    target.mExpandableLayout = null;
    target.mOpenOfferedOptionsButton = null;

    // Removing the listeners drops the views' links to the holder through the anonymous classes
    // that capture target.
    viewOfferedOption.setOnClickListener(null);
    viewOfferedOption = null;
    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
