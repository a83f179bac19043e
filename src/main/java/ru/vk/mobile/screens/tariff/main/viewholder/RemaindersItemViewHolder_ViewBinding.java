/*
 * The ButterKnife binding for RemaindersItemViewHolder. The constructor looks up the progress bar
 * and three TextViews by id in the inflated row and assigns them to the holder's fields. It fails
 * if any view is missing or has another type. unbind releases those fields.
 */
package ru.vk.mobile.screens.tariff.main.viewholder;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.Utils;

public class RemaindersItemViewHolder_ViewBinding implements Unbinder {
  private RemaindersItemViewHolder target;

  public RemaindersItemViewHolder_ViewBinding(RemaindersItemViewHolder target, View source) {
    this.target = target;

    target.mRemainderProgress = Utils.findRequiredViewAsType(source, R.id.remainder_progress, "field 'mRemainderProgress'", ProgressBar.class);
    target.mRemainderName = Utils.findRequiredViewAsType(source, R.id.remainder_name, "field 'mRemainderName'", TextView.class);
    target.mRemaindersAvailable = Utils.findRequiredViewAsType(source, R.id.remainder_available, "field 'mRemaindersAvailable'", TextView.class);
    target.mRemainderExpireDate = Utils.findRequiredViewAsType(source, R.id.remainder_expire_date, "field 'mRemainderExpireDate'", TextView.class);
  }

  @Override
  public void unbind() {
    RemaindersItemViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws. Setting the fields to null
    // drops the holder's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRemainderProgress = null;
    target.mRemainderName = null;
    target.mRemaindersAvailable = null;
    target.mRemainderExpireDate = null;
  }
}
