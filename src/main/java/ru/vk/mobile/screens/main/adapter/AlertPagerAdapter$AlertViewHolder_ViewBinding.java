/*
 * Binds the alert item's views into an AlertPagerAdapter.AlertViewHolder and sends clicks on two
 * views to its onAlertClick. unbind undoes both steps. The constructor looks up each required view
 * in the inflated source by id and stores it in a holder field. The two clickable views are kept
 * in this class so unbind can detach their listeners. unbind works once; a second call throws.
 */
package ru.vk.mobile.screens.main.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlertPagerAdapter$AlertViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and that null is the sign that bindings are
   * already cleared.
   */
  private AlertPagerAdapter.AlertViewHolder target;

  private View viewStartPaymentClickable;

  private View viewAlert;

  public AlertPagerAdapter$AlertViewHolder_ViewBinding(final AlertPagerAdapter.AlertViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mAlertText = Utils.findRequiredViewAsType(source, R.id.alert_text, "field 'mAlertText'", TextView.class);
    target.mAlertTitle = Utils.findRequiredViewAsType(source, R.id.alert_title, "field 'mAlertTitle'", TextView.class);
    target.mAlertIcon = Utils.findRequiredViewAsType(source, R.id.alert_icon, "field 'mAlertIcon'", AppCompatImageView.class);
    target.mStartPaymentTextView = Utils.findRequiredViewAsType(source, R.id.btn_start_payment_text, "field 'mStartPaymentTextView'", TextView.class);
    // This view is both a holder field and a click target. It is found once as a plain View, then
    // cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.btn_start_payment_сlickable, "field 'mStartPaymentClickableLayer' and method 'onAlertClick'");
    target.mStartPaymentClickableLayer = Utils.castView(view, R.id.btn_start_payment_сlickable, "field 'mStartPaymentClickableLayer'", TextView.class);
    viewStartPaymentClickable = view;
    // This view and alert_view below both call the same onAlertClick, so a tap on either reports
    // the bound alert.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlertClick();
      }
    });
    target.mAddFundsContainer = Utils.findRequiredView(source, R.id.add_funds_container, "field 'mAddFundsContainer'");
    // alert_view is only a click target, so no holder field is set for it.
    view = Utils.findRequiredView(source, R.id.alert_view, "method 'onAlertClick'");
    viewAlert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlertClick();
      }
    });
  }

  @Override
  public void unbind() {
    AlertPagerAdapter.AlertViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any later unbind fail at the check above.
    this.target = null;

    target.mAlertText = null;
    target.mAlertTitle = null;
    target.mAlertIcon = null;
    target.mStartPaymentTextView = null;
    target.mStartPaymentClickableLayer = null;
    target.mAddFundsContainer = null;

    // The listeners are removed so the views no longer reach the holder through the anonymous
    // classes that capture target.
    viewStartPaymentClickable.setOnClickListener(null);
    viewStartPaymentClickable = null;
    viewAlert.setOnClickListener(null);
    viewAlert = null;
  }
}
