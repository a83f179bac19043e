/*
 * Links IntroActivity's pager, indicator and button fields to views found by id, and routes button
 * clicks to onNextOrDoneAction. unbind undoes this once by nulling the fields and removing the
 * listener.
 */
package ru.vk.mobile.screens.auth.intro;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import me.relex.circleindicator.CircleIndicator;

import ru.vk.mobile.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IntroActivity_ViewBinding implements Unbinder {

  private IntroActivity target;

  private View nextDoneView;

  public IntroActivity_ViewBinding(IntroActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IntroActivity_ViewBinding(final IntroActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.intro_pager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.next_done, "field 'mNextDoneBtn' and method 'onNextOrDoneAction'");
    target.mNextDoneBtn = Utils.castView(view, R.id.next_done, "field 'mNextDoneBtn'", TextView.class);
    // Kept so that unbind can remove the click listener later.
    nextDoneView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on the
    // next main-thread pass, so a double tap does not close the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextOrDoneAction();
      }
    });
  }

  @Override
  public void unbind() {
    IntroActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIndicator = null;
    target.mNextDoneBtn = null;

    // Clearing the listener drops its reference to the activity.
    nextDoneView.setOnClickListener(null);
    nextDoneView = null;
  }
}
