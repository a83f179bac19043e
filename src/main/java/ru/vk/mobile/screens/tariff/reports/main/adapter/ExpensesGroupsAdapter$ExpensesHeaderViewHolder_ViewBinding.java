/*
 * Looks up the report header's state label, chart, totals and empty-state views by id and stores
 * them in the header holder. It also wires the monthly reports and detailed reports buttons to the
 * holder's click handlers. The two button views are kept in fields so that unbind can detach their
 * listeners after nulling the holder's view fields, and unbind may run only once.
 */
package ru.vk.mobile.screens.tariff.reports.main.adapter;

import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.chart.LinearChartView;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExpensesGroupsAdapter$ExpensesHeaderViewHolder_ViewBinding implements Unbinder {
  private ExpensesGroupsAdapter.ExpensesHeaderViewHolder target;

  /**
   * Held only so unbind can remove this button's listener; the holder has no field for it.
   */
  private View monthlyReportsView;

  private View requestDetailedReportsView;

  public ExpensesGroupsAdapter$ExpensesHeaderViewHolder_ViewBinding(
      final ExpensesGroupsAdapter.ExpensesHeaderViewHolder target, View source) {
    this.target = target;

    View view;
    target.mReportsState = Utils.findRequiredViewAsType(source, R.id.monthly_reports_state, "field 'mReportsState'", TextView.class);
    target.mChartContainer = Utils.findRequiredView(source, R.id.expenses_chart_container, "field 'mChartContainer'");
    target.mLinearChartView = Utils.findRequiredViewAsType(source, R.id.expenses_chart, "field 'mLinearChartView'", LinearChartView.class);
    target.mTotalAmount = Utils.findRequiredViewAsType(source, R.id.expenses_amount, "field 'mTotalAmount'", TextView.class);
    target.mTotalTitle = Utils.findRequiredViewAsType(source, R.id.expenses_total_title, "field 'mTotalTitle'", TextView.class);
    target.mEmptyContainer = Utils.findRequiredView(source, R.id.expenses_empty_container, "field 'mEmptyContainer'");
    view = Utils.findRequiredView(source, R.id.btn_monthly_reports, "method 'onMonthlyReportsClick'");
    monthlyReportsView = view;
    // The debouncing listener drops clicks that follow the first in quick succession, so a double
    // tap calls onMonthlyReportsClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMonthlyReportsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.request_detailzation, "method 'onRequestDetailedReportsClick'");
    requestDetailedReportsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRequestDetailedReportsClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExpensesGroupsAdapter.ExpensesHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReportsState = null;
    target.mChartContainer = null;
    target.mLinearChartView = null;
    target.mTotalAmount = null;
    target.mTotalTitle = null;
    target.mEmptyContainer = null;

    // Listeners are removed before the references are dropped, so a button that outlives this
    // binding no longer calls into the holder.
    monthlyReportsView.setOnClickListener(null);
    monthlyReportsView = null;
    requestDetailedReportsView.setOnClickListener(null);
    requestDetailedReportsView = null;
  }
}
