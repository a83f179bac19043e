/*
 * Wraps the reports network service calls for expense groups, monthly bill reports and detailed
 * report orders. The service proxy is built on first use and reused. Calls whose result is needed
 * go through execute. Calls whose reply body is not needed go through executeSimple inside
 * try-with-resources so the ResponseBody is closed. Pricing and ordering a detailed report send
 * the same request body and differ only in the boolean flag passed to requestDetailedReport. Every
 * method declares Throwable, so network or parsing failures reach the caller.
 */
package ru.vk.mobile.models.reports;

import io.objectbox.BoxStore;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.vk.mobile.R;
import ru.vk.mobile.VKMApp;
import ru.vk.mobile.common.model.AbstractModel;
import ru.vk.mobile.models.reports.entity.ExpensesGroupExtended;
import ru.vk.mobile.models.reports.entity.ReportsParentEntity;
import ru.dalnono.mlknetwork.api.reports.ReportsNetworkService;
import ru.dalnono.mlknetwork.api.reports.body.DetailedReportsRequestBody;
import ru.dalnono.mlknetwork.api.reports.body.MonthlyBillReportRequestBody;
import ru.dalnono.mlknetwork.api.reports.body.ResendDetailedReportRequestBody;
import ru.dalnono.mlknetwork.api.reports.entity.DetailedReport;
import ru.dalnono.mlknetwork.api.reports.entity.DetailedReportOrderInfo;
import ru.dalnono.mlknetwork.api.reports.entity.ExpensesGroup;
import ru.dalnono.mlknetwork.api.reports.entity.ReportBillInfo;
import ru.dalnono.mlknetwork.api.reports.response.DetailedReportsResponse;
import ru.dalnono.mlknetwork.api.reports.response.ExpensesResponse;
import ru.dalnono.mlknetwork.api.reports.response.OrderedDetailedReportsResponse;

import okhttp3.ResponseBody;

public class ReportsModel extends AbstractModel {

    private ReportsNetworkService mService;

    public ReportsModel(BoxStore boxStore, VKMApp app) {
        super(boxStore, app);
    }

    /**
     * Built once via the inherited create and cached in mService for later calls.
     */
    private ReportsNetworkService getService() {
        if (mService == null) {
            mService = create(ReportsNetworkService.class);
        }
        return mService;
    }

    public ExpensesResponse getExpensesInfo() throws Throwable {
        ExpensesResponse response = execute(getService().getExpenses());
        // The group colors come from the integer array resource exp_color and are applied to the
        // response before it is returned.
        response.fillGroupsColor(getApp().getResources().getIntArray(R.array.exp_color));
        return response;
    }

    public ArrayList<ReportsParentEntity> buildExpensesGroups(List<ExpensesGroup> groups) {
        // The list is presized to the group count, and each group is wrapped in order; groups must
        // not be null because size() is called on it first.
        ArrayList<ReportsParentEntity> reportsGroups = new ArrayList<>(groups.size());
        for (ExpensesGroup group : groups) {
            reportsGroups.add(new ExpensesGroupExtended(group));
        }
        return reportsGroups;
    }

    public ReportBillInfo getReportsBillInfo() throws Throwable {
        return execute(getService().getReportBillInfo());
    }

    public void deactivateMonthlyReports() throws Throwable {
        // Only success or failure matters here; closing the body releases the underlying
        // connection resources.
        try (ResponseBody response = executeSimple(getService().disableMonthlyBillReports())) {
            // the response is only closed
        }
    }

    public void activateMonthlyReports(String email, String billKey) throws Throwable {
        // Note the argument order of create: bill key first, then email, the reverse of this
        // method's parameters.
        try (ResponseBody response = executeSimple(getService()
                .enableMonthlyBillReports(MonthlyBillReportRequestBody.create(billKey, email)))) {
            // the response is only closed
        }
    }

    public DetailedReportOrderInfo getDetailedReportOrderInfo() throws Throwable {
        return execute(getService().getDetailedReportOrderInfo());
    }

    public List<DetailedReport> getOrderedDetailedReports(int page) throws Throwable {
        // The page size is fixed at 10; the page number is passed through unchanged.
        OrderedDetailedReportsResponse response = execute(getService().getOrderedDetailedReports(page, 10));
        return response.getReportList();
    }

    public BigDecimal calcDetailedReportPrice(String email, Date startDate, Date endDate, String format)
            throws Throwable {

        // Same call as requestDetailedReport but with the flag set to true, and only the amount
        // from the response is returned; e.g. identical email, dates and format give the amount
        // for that request.
        DetailedReportsResponse response = execute(getService()
                .requestDetailedReport(true, buildRequestBody(email, startDate, endDate, format)));
        return response.getAmount();
    }

    public void requestDetailedReport(String email, Date startDate, Date endDate, String format) throws Throwable {
        // Sends the flag as false and discards the parsed response; failure is reported only by
        // the thrown Throwable.
        execute(getService()
                .requestDetailedReport(false, buildRequestBody(email, startDate, endDate, format)));
    }

    public void resendDetailedReport(String reportId, String email) throws Throwable {
        // The flag is passed as false and the body is only closed.
        try (ResponseBody response = executeSimple(getService()
                .resendDetailedReport(reportId, false, ResendDetailedReportRequestBody.create(email)))) {
            // the response is only closed
        }
    }

    private DetailedReportsRequestBody buildRequestBody(String email, Date startDate, Date endDate, String format) {
        // Builds the body by chaining email, date range and format onto a fresh request body, so
        // pricing and ordering always send identical fields.
        return DetailedReportsRequestBody.create().email(email).forDates(startDate, endDate).format(format);
    }

}
