/*
 * Attaches an IntroAdapter.ViewHolder to the subtitle, title and icon views of one inflated page
 * by id, and unbind later clears those three references again.
 */
package ru.vk.mobile.screens.auth.intro.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.vk.mobile.R;

import butterknife.internal.Utils;

public class IntroAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntroAdapter.ViewHolder target;

  public IntroAdapter$ViewHolder_ViewBinding(IntroAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a page layout without any one of these ids cannot be bound.
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'mSubTitle'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    IntroAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubTitle = null;
    target.mTitle = null;
    target.mIcon = null;
  }
}
