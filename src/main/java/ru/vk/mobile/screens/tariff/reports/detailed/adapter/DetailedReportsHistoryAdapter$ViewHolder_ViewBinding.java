/*
 * Wires a report history row holder to its layout. The constructor looks up the three required
 * text views and the resend control in the given root view, stores them in the holder's fields,
 * and sends resend clicks to the holder's onResendDetailedReport. unbind undoes this only once: it
 * clears the fields and the click listener, and a second call throws.
 */
package ru.vk.mobile.screens.tariff.reports.detailed.adapter;

import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class DetailedReportsHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailedReportsHistoryAdapter.ViewHolder target;

  private View viewResend;

  public DetailedReportsHistoryAdapter$ViewHolder_ViewBinding(
      final DetailedReportsHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.mDatesPeriod = Utils.findRequiredViewAsType(source, R.id.detailed_report_period, "field 'mDatesPeriod'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.detailed_report_status, "field 'mStatus'", TextView.class);
    target.mOrderDate = Utils.findRequiredViewAsType(source, R.id.detailed_report_order_date, "field 'mOrderDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detailed_report_resend, "method 'onResendDetailedReport'");
    viewResend = view;
    // The debouncing listener filters out rapid repeated taps, so one quick double tap does not
    // resend twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendDetailedReport();
      }
    });
  }

  @Override
  public void unbind() {
    DetailedReportsHistoryAdapter.ViewHolder target = this.target;
    // target is nulled before anything else is cleared, so a repeated call finds null and fails
    // instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDatesPeriod = null;
    target.mStatus = null;
    target.mOrderDate = null;

    viewResend.setOnClickListener(null);
    viewResend = null;
  }
}
