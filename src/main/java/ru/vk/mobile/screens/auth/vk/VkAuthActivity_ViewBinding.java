/*
 * Binds the sign-in screen's views from the activity's decor view: it fills mProgress and mContent
 * and wires the authorize button to onLoginWithVK. unbind clears these references.
 */
package ru.vk.mobile.screens.auth.vk;

import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VkAuthActivity_ViewBinding implements Unbinder {
  private VkAuthActivity target;

  private View btnAuthorizeWithVk;

  public VkAuthActivity_ViewBinding(VkAuthActivity target) {
    // The decor view is used as the root, so all three ids must exist in the window's layout, or
    // the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public VkAuthActivity_ViewBinding(final VkAuthActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.progress_layout, "field 'mProgress'");
    target.mProgress = view;
    view = Utils.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = view;
    view = Utils.findRequiredView(source, R.id.btn_authorize_with_vk, "method 'onLoginWithVK'");
    btnAuthorizeWithVk = view;
    // The debouncing listener drops rapid repeat clicks, so one tap starts one SDK login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginWithVK();
      }
    });
  }

  @Override
  public void unbind() {
    VkAuthActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;
    target.mContent = null;

    btnAuthorizeWithVk.setOnClickListener(null);
    btnAuthorizeWithVk = null;
  }
}
