/*
 * View contract that the detailed reports presenter drives: loading and refresh states, the report
 * list widget, the date, format, confirmation and resend dialogs, and a blocking progress dialog.
 */
package ru.vk.mobile.screens.tariff.reports.detailed;

import android.os.Bundle;

import java.util.Date;
import java.util.List;

import ru.vk.mobile.common.views.ILoadingView;
import ru.vk.mobile.widgets.WowRecyclerView;

public interface IDetailedReportsView extends ILoadingView {
    void onRefreshStart();

    void onRefreshComplete();

    WowRecyclerView getRecyclerView();

    /**
     * startDate tells the dialog whether the pick is for the start or the end of the range.
     */
    void onShowDateSelectionDialog(Date selectedDate, Date minDate, Date maxDate, boolean startDate);

    void onShowSelectFormatDialog(List<String> formats);

    void showConfirmationDialog(String message);

    void onFinishSuccess(String email);

    void onShowResendReportDialog(Bundle args);

    void showLoadingDialog(int loading);

    void hideLoadingDialog();
}
