/*
 * Binds AboutActivity's three views and three click handlers to views found under a root view, and
 * undoes all of it in unbind. The one-argument constructor uses the window's decor view as that
 * root. Each handler is a DebouncingOnClickListener that forwards to the matching activity method,
 * and the clickable views are kept in fields so unbind can remove their listeners.
 */
package ru.vk.mobile.screens.settings.about;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View viewClose;

  private View viewGroupVk;

  private View viewLogo;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // The decor view is the window's top view, so every view of the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or has the wrong type; the quoted string names
    // the field or method in that error message.
    target.mVersionApp = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersionApp'", TextView.class);
    target.mCopyright = Utils.findRequiredViewAsType(source, R.id.copyright, "field 'mCopyright'", TextView.class);
    target.mAnimationCharacter = Utils.findRequiredViewAsType(source, R.id.animation_character, "field 'mAnimationCharacter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClose'");
    viewClose = view;
    // The debouncing listener drops a click that closely follows another, so a double tap does not
    // fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.group_vk, "method 'onOpenVKGroup'");
    viewGroupVk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenVKGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.logo, "method 'onPlayAnimation'");
    viewLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayAnimation();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity, and removing the listeners stops
    // the views holding the activity through the anonymous handlers.
    target.mVersionApp = null;
    target.mCopyright = null;
    target.mAnimationCharacter = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewGroupVk.setOnClickListener(null);
    viewGroupVk = null;
    viewLogo.setOnClickListener(null);
    viewLogo = null;
  }
}
