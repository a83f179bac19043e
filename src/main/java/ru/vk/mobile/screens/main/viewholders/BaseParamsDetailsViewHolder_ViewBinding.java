/*
 * Fills BaseParamsDetailsViewHolder's four view fields from the inflated row by id and routes taps
 * on the root view to the holder's onClick. unbind clears the fields and the listener. Each lookup
 * is required, so a layout lacking any of these ids fails in the constructor. unbind works once; a
 * second call throws.
 */
package ru.vk.mobile.screens.main.viewholders;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseParamsDetailsViewHolder_ViewBinding implements Unbinder {
  private BaseParamsDetailsViewHolder target;

  /**
   * Kept so unbind can remove the click listener from the root view.
   */
  private View viewRoot;

  public BaseParamsDetailsViewHolder_ViewBinding(final BaseParamsDetailsViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mParamName = Utils.findRequiredViewAsType(source, R.id.param_name, "field 'mParamName'", TextView.class);
    target.mParamValue = Utils.findRequiredViewAsType(source, R.id.param_value, "field 'mParamValue'", TextView.class);
    target.mParamCaption = Utils.findRequiredViewAsType(source, R.id.param_caption, "field 'mParamCaption'", TextView.class);
    target.mParamsChildContainer = Utils.findRequiredViewAsType(source, R.id.params_child, "field 'mParamsChildContainer'", LinearLayout.class);
    // The root is only a click target, so no holder field is set for it.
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
    BaseParamsDetailsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field resets makes a second unbind fail at the check above.
    this.target = null;

    target.mParamName = null;
    target.mParamValue = null;
    target.mParamCaption = null;
    target.mParamsChildContainer = null;

    // Removing the listener drops the root view's link to the holder through the anonymous class.
    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
