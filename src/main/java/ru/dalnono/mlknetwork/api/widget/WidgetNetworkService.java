/*
 * Declares two overloads of a POST to api/widget/info, both carrying the fixed Mega-Use-Cookie:
 * false header and a widget key header. The second overload also sends its autoPaymentId argument
 * as the User-Agent header. Both return the raw response body for the caller to parse.
 */
package ru.dalnono.mlknetwork.api.widget;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface WidgetNetworkService {

    @POST(value = "api/widget/info")
    @Headers(value = "Mega-Use-Cookie: false")
    Call<ResponseBody> requestWidgetInfo(
            @Header(value = "X-Widget-Key") String widgetKey);

    @POST(value = "api/widget/info")
    @Headers(value = "Mega-Use-Cookie: false")
    Call<ResponseBody> requestWidgetInfo(
            @Header(value = "X-Widget-Key") String widgetKey,
            @Header(value = "User-Agent") String autoPaymentId);

}
