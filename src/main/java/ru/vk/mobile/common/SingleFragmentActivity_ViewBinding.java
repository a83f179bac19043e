/*
 * Binds and clears the toolbar field of a SingleFragmentActivity. The toolbar lookup is optional,
 * so a layout without R.id.toolbar leaves the field null instead of throwing. unbind may run only
 * once and throws on a second call.
 */
package ru.vk.mobile.common;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;

import butterknife.internal.Utils;

public class SingleFragmentActivity_ViewBinding implements Unbinder {
  private SingleFragmentActivity target;

  public SingleFragmentActivity_ViewBinding(SingleFragmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleFragmentActivity_ViewBinding(SingleFragmentActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SingleFragmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
