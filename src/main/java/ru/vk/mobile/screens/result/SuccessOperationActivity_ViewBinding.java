/*
 * Binds the success screen's three text views and routes taps on the action view to onActionClick,
 * then undoes all of it in unbind.
 */
package ru.vk.mobile.screens.result;

import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SuccessOperationActivity_ViewBinding implements Unbinder {
  private SuccessOperationActivity target;

  private View actionView;

  /**
   * Searches the activity's whole window decor view for the ids.
   */
  public SuccessOperationActivity_ViewBinding(SuccessOperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuccessOperationActivity_ViewBinding(final SuccessOperationActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'mSubTitle'", TextView.class);
    // The action view is looked up once and kept both as a field and in actionView, since unbind
    // needs it to drop the click listener after the field is nulled.
    View view = Utils.findRequiredView(source, R.id.action, "field 'mAction' and method 'onActionClick'");
    target.mAction = Utils.castView(view, R.id.action, "field 'mAction'", TextView.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onActionClick();
      }
    });
  }

  @Override
  public void unbind() {
    SuccessOperationActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mTitle = null;
    target.mSubTitle = null;
    target.mAction = null;

    actionView.setOnClickListener(null);
    actionView = null;
  }
}
