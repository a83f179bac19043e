/*
 * Declares the Retrofit endpoints for reading report settings and expense summaries and for
 * ordering, listing and resending reports. Each method returns a Call that the caller must execute
 * or enqueue. Methods typed with Result have the JSON body parsed into the given entity. With the
 * ResponseBody ones, the caller must inspect the raw response and close it.
 */
package ru.dalnono.mlknetwork.api.reports;

import ru.dalnono.mlknetwork.api.reports.body.DetailedReportsRequestBody;
import ru.dalnono.mlknetwork.api.reports.body.MonthlyBillReportRequestBody;
import ru.dalnono.mlknetwork.api.reports.body.ResendDetailedReportRequestBody;
import ru.dalnono.mlknetwork.api.reports.body.SingleMonthReportRequestBody;
import ru.dalnono.mlknetwork.api.reports.entity.DetailedReportOrderInfo;
import ru.dalnono.mlknetwork.api.reports.entity.ReportBillInfo;
import ru.dalnono.mlknetwork.api.reports.response.DetailedReportsResponse;
import ru.dalnono.mlknetwork.api.reports.response.ExpensesResponse;
import ru.dalnono.mlknetwork.api.reports.response.MonthlyExpensesResponse;
import ru.dalnono.mlknetwork.api.reports.response.OrderedDetailedReportsResponse;
import ru.dalnono.mlknetwork.common.Result;

import retrofit2.http.Body;
import retrofit2.Call;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Report and expense endpoints. Calls typed ResponseBody return a raw response rather than a
 * parsed Result.
 */
public interface ReportsNetworkService {

    @GET(value = "api/reports/bill")
    Call<Result<ReportBillInfo>> getReportBillInfo();

    @GET(value = "api/reports/months")
    Call<Result<MonthlyExpensesResponse>> getMonthlyExpensesReport();

    @GET(value = "api/reports/expenses")
    Call<Result<ExpensesResponse>> getExpenses();

    /**
     * Sends a SingleMonthReportRequestBody as JSON, and its month goes out under the key
     * dateReport in MM.yyyy form.
     */
    @POST(value = "api/reports/sendOnceMonthReport")
    Call<ResponseBody> requestSingleMonthReport(@Body SingleMonthReportRequestBody body);

    @GET(value = "api/reports/detalization")
    Call<Result<DetailedReportOrderInfo>> getDetailedReportOrderInfo();

    /**
     * Uses the same path as getReportBillInfo: the GET reads ReportBillInfo and this POST sends
     * the format and email. Disabling uses a separate path with no body.
     */
    @POST(value = "api/reports/bill")
    Call<ResponseBody> enableMonthlyBillReports(@Body MonthlyBillReportRequestBody body);

    @POST(value = "api/reports/bill/disable")
    Call<ResponseBody> disableMonthlyBillReports();

    /**
     * Here checkMode is a query parameter, unlike the bill and single-month bodies, which carry it
     * as a string field inside the JSON.
     */
    @POST(value = "api/reports/detalization")
    Call<Result<DetailedReportsResponse>> requestDetailedReport(@Query(value = "checkMode") boolean checkMode,
                                                                @Body DetailedReportsRequestBody body);

    /**
     * The parameter named page is sent as the query key "offset", next to "size".
     */
    @GET(value = "api/reports/ordered")
    Call<Result<OrderedDetailedReportsResponse>> getOrderedDetailedReports(@Query(value = "offset") int page,
                                                                           @Query(value = "size") int size);

    /**
     * The id replaces {report_id} in the path, so it must be a report id string such as
     * DetailedReport.getId() returns. Retrofit URL-encodes it.
     */
    @POST(value = "api/reports/ordered/{report_id}/resend")
    Call<ResponseBody> resendDetailedReport(@Path(value = "report_id") String id,
                                                 @Query(value = "checkMode") boolean checkMode,
                                                 @Body ResendDetailedReportRequestBody body);
}
