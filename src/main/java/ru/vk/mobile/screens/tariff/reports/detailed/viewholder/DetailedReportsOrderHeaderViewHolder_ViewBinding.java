/*
 * Connects DetailedReportsOrderHeaderViewHolder to its layout. The constructor fills the holder's
 * five view fields and attaches debouncing click listeners that send the order, start-date,
 * end-date and format taps to the holder's handlers. The order control is both a field and a click
 * target, so one lookup serves both. unbind clears the fields and all four listeners once, and
 * calling it again throws.
 */
package ru.vk.mobile.screens.tariff.reports.detailed.viewholder;

import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.EditText;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class DetailedReportsOrderHeaderViewHolder_ViewBinding implements Unbinder {
  private DetailedReportsOrderHeaderViewHolder target;

  /**
   * These views are kept so unbind can detach their listeners. The date and format pickers are
   * click targets only and have no field in the holder.
   */
  private View viewOrderDetailedReport;

  private View viewSelectStartDate;

  private View viewSelectEndDate;

  private View viewSelectFormat;

  public DetailedReportsOrderHeaderViewHolder_ViewBinding(
      final DetailedReportsOrderHeaderViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or the view has another type,
    // instead of leaving a null field.
    target.mStartDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'mStartDate'", TextView.class);
    target.mEndDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'mEndDate'", TextView.class);
    target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.email_edit_text, "field 'mEmailEditText'", EditText.class);
    target.mSelectedFormat = Utils.findRequiredViewAsType(source, R.id.format_type, "field 'mSelectedFormat'", TextView.class);
    // This one lookup supplies both mActionButton and the order click target, and the cast checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.order_detailed_report, "field 'mActionButton' and method 'onRequestDetailedReport'");
    target.mActionButton = Utils.castView(view, R.id.order_detailed_report, "field 'mActionButton'", TextView.class);
    viewOrderDetailedReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestDetailedReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.detailed_report_select_start_date, "method 'onSelectStartDate'");
    viewSelectStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.detailed_report_select_end_date, "method 'onSelectEndDate'");
    viewSelectEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectEndDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_format, "method 'onSelectFormat'");
    viewSelectFormat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectFormat();
      }
    });
  }

  @Override
  public void unbind() {
    DetailedReportsOrderHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so any later call fails at the check above.
    this.target = null;

    target.mStartDate = null;
    target.mEndDate = null;
    target.mEmailEditText = null;
    target.mSelectedFormat = null;
    target.mActionButton = null;

    // Removing each listener drops its captured reference to the holder, so the views no longer
    // reach it after unbind.
    viewOrderDetailedReport.setOnClickListener(null);
    viewOrderDetailedReport = null;
    viewSelectStartDate.setOnClickListener(null);
    viewSelectStartDate = null;
    viewSelectEndDate.setOnClickListener(null);
    viewSelectEndDate = null;
    viewSelectFormat.setOnClickListener(null);
    viewSelectFormat = null;
  }
}
