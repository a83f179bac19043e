/*
 * Butterknife binding that looks up each required view of the card-selection layout by id, stores
 * it in the activity's fields, and wires the add-card button to a debounced click handler. unbind
 * reverses this: it nulls every field and detaches the listener. A second call throws because
 * target is already null.
 */
package ru.vk.mobile.screens.cards.select;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and click handler of {@link SelectCardActivity}.
 */
public class SelectCardActivity_ViewBinding implements Unbinder {
  private SelectCardActivity target;

  private View addCardButton;

  public SelectCardActivity_ViewBinding(SelectCardActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCardActivity_ViewBinding(final SelectCardActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if an id is missing or has the wrong type, and the error
    // message names the field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mErrorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mCardsContainer = Utils.findRequiredViewAsType(source, R.id.cards_container, "field 'mCardsContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_payment_type, "method 'onAddCardClick'");
    addCardButton = view;
    // The debouncing listener drops rapid repeat taps, so addBankCard is not started twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCardClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mErrorLayout = null;
    target.mErrorText = null;
    target.mProgressView = null;
    target.mSwipeRefreshLayout = null;
    target.mCardsContainer = null;

    // The listener is detached so that the button no longer holds a reference back to the
    // activity.
    addCardButton.setOnClickListener(null);
    addCardButton = null;
  }
}
