package ru.dalnono.mlknetwork.interceptors;

import android.content.Context;

import java.io.IOException;

import okhttp3.ResponseBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.PinFlags;

/**
 * When PinFlags reports enabled, the bodies of responses whose URL matches are replaced with fixed
 * JSON, and the status is forced to 200.
 */
public class AuthHackInterceptor implements Interceptor {

    private Context mContext;

    public AuthHackInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();

        // Matching uses the original request URL, taken before proceeding.
        String url = request.url().toString();

        // The real request is always sent. Only the response it returns may be replaced.
        Response response = chain.proceed(requestBuilder.build());

        // replaces auth responses with canned ones when the flag is set
        if (PinFlags.isEnabled(mContext)) {
            // Matching is by substring, and the first matching branch wins, so a URL containing
            // several of these paths gets the earlier body.
            if (url.contains("auth/check")) {
                // Reuses the real body's content type, so response.body() must be non-null here.
                ResponseBody body = ResponseBody.create(response.body().contentType(), getMockAuthCheckResponse());
                // The status is forced to 200 whatever the server returned, so error handling
                // treats the call as successful.
                response = response.newBuilder().body(body).code(200).build();
            } else if (url.contains("auth/direct")) {
                ResponseBody body = ResponseBody.create(response.body().contentType(), getMockAuthDirectResponse());
                response = response.newBuilder().code(200).body(body).build();
            }
            else if (url.contains("api/password/generate")) {
                ResponseBody body = ResponseBody.create(response.body().contentType(), getMockPasswordGenerateResponse());
                response = response.newBuilder().body(body).code(200).build();
            }
        }

        return response;
    }

    /**
     * Body substituted for auth/check.
     */
    private String getMockAuthCheckResponse() {
        return "{\"authenticated\":true,\"phone\":\"9001234567\",\"captchaNeeded\":false}";
    }

    /**
     * Body substituted for auth/direct.
     */
    private String getMockAuthDirectResponse() {
        return "{\"authenticated\":true}";
    }

    /**
     * Body substituted for api/password/generate.
     */
    private String getMockPasswordGenerateResponse() {
        return "{\"passwordGenerated\":\"1\",\"timeout\":240}";
    }

    private String getMockAlertsResponse() {

        return "{\"alerts\":[{\"text\":\"Номер находится в состоянии добровольной блокировки. Разблокировать номер можно в настройках.\",\"level\":\"PROBLEM\",\"action\":\"SETTINGS_LOCK_NUMBER\"},{\"text\":\"Недостаточно средств на счету.\",\"level\":\"WARN\",\"action\":\"TOPUP\"}]}";
    }

    private String getMockBankCardsResponse() {
        return "{\"cards\":[{\"cardId\":\"2384828\",\"number\":\"5321 30** **** 6356\",\"expireDate\":\"08.2019\",\"expire\":\"0\",\"isDefault\":\"Y\",\"singleLimit\":150.00,\"dayLimit\":200.00,\"weekLimit\":3000.00,\"monthLimit\":5000.00,\"status\":\"Активна\",\"statusId\":\"0\",\"limits\":{\"singleLimits\":{\"singleLimit\":150.00,\"minSingleLimit\":100.00,\"maxSingleLimit\":5000.00},\"dayLimits\":{\"dayLimit\":200.00,\"maxDayLimit\":10000.00},\"weekLimits\":{\"weekLimit\":3000.00,\"maxWeekLimit\":20000.00},\"monthLimits\":{\"monthLimit\":5000.00,\"maxMonthLimit\":30000.00}}},{\"cardId\":\"2634834\",\"number\":\"5321 30** **** 8407\",\"expireDate\":\"05.2019\",\"expire\":\"0\",\"isDefault\":\"N\",\"color\":\"gadget-card-color-3\",\"name\":\"XXX\",\"singleLimit\":1500.00,\"dayLimit\":2000.00,\"weekLimit\":3000.00,\"monthLimit\":5000.00,\"status\":\"Активна\",\"statusId\":\"0\",\"limits\":{\"singleLimits\":{\"singleLimit\":1500.00,\"minSingleLimit\":100.00,\"maxSingleLimit\":1500.00},\"dayLimits\":{\"dayLimit\":2000.00,\"maxDayLimit\":2000.00},\"weekLimits\":{\"weekLimit\":3000.00,\"maxWeekLimit\":3000.00},\"monthLimits\":{\"monthLimit\":5000.00,\"maxMonthLimit\":5000.00}}},{\"cardId\":\"2380473\",\"number\":\"5321 30** **** 6356\",\"expireDate\":\"08.2020\",\"expire\":\"0\",\"isDefault\":\"N\",\"singleLimit\":1500.00,\"dayLimit\":2000.00,\"weekLimit\":3000.00,\"monthLimit\":5000.00,\"status\":\"На регистрации\",\"statusId\":\"2\"},{\"cardId\":\"2406773\",\"number\":\"4279 38** **** 1809\",\"expireDate\":\"11.2019\",\"expire\":\"0\",\"isDefault\":\"N\",\"color\":\"gadget-card-color-1\",\"name\":\"Vis\",\"singleLimit\":1500.00,\"dayLimit\":2000.00,\"weekLimit\":3000.00,\"monthLimit\":5000.00,\"status\":\"Удалена\",\"statusId\":\"1\"},{\"cardId\":\"2477997\",\"number\":\"4276 38** **** 9526\",\"expireDate\":\"08.2017\",\"expire\":\"0\",\"isDefault\":\"N\",\"singleLimit\":1500.00,\"dayLimit\":2000.00,\"weekLimit\":3000.00,\"monthLimit\":5000.00,\"status\":\"Удалена\",\"statusId\":\"1\"},{\"cardId\":\"2634787\",\"number\":\"4469 42** **** 2058\",\"expireDate\":\"11.2021\",\"expire\":\"0\",\"isDefault\":\"N\",\"singleLimit\":1500.00,\"dayLimit\":2000.00,\"weekLimit\":3000.00,\"monthLimit\":5000.00,\"status\":\"Удалена\",\"statusId\":\"1\"},{\"cardId\":\"2634849\",\"number\":\"4274 27** **** 8506\",\"expireDate\":\"03.2020\",\"expire\":\"0\",\"isDefault\":\"N\",\"singleLimit\":1500.00,\"dayLimit\":2000.00,\"weekLimit\":3000.00,\"monthLimit\":5000.00,\"status\":\"Удалена\",\"statusId\":\"1\"},{\"cardId\":\"2634864\",\"number\":\"4279 01** **** 8199\",\"expireDate\":\"05.2019\",\"expire\":\"0\",\"isDefault\":\"N\",\"color\":\"gadget-card-color-6\",\"name\":\"Карто\",\"singleLimit\":1500.00,\"dayLimit\":2000.00,\"weekLimit\":3000.00,\"monthLimit\":5000.00,\"status\":\"Удалена\",\"statusId\":\"1\"}],\"minTransactionAmount\":100,\"transactionMaxAmount\":1500,\"dayMaxAmount\":2000,\"weekMaxAmount\":3000,\"monthMaxAmount\":5000}";
    }

    private String getMockBankCardOnRegistrationResponse() {
        return "{\"cards\":[{\"cardId\":\"2384828\",\"number\":\"5321 30** **** 6356\",\"expireDate\":\"08.2019\",\"expire\":\"0\",\"isDefault\":\"Y\",\"singleLimit\":150.00,\"dayLimit\":200.00,\"weekLimit\":3000.00,\"monthLimit\":5000.00,\"status\":\"На регистрации\",\"statusId\":\"2\",\"limits\":{\"singleLimits\":{\"singleLimit\":150.00,\"minSingleLimit\":100.00,\"maxSingleLimit\":5000.00},\"dayLimits\":{\"dayLimit\":200.00,\"maxDayLimit\":10000.00},\"weekLimits\":{\"weekLimit\":3000.00,\"maxWeekLimit\":20000.00},\"monthLimits\":{\"monthLimit\":5000.00,\"maxMonthLimit\":30000.00}}}],\"minTransactionAmount\":100,\"transactionMaxAmount\":1500,\"dayMaxAmount\":2000,\"weekMaxAmount\":3000,\"monthMaxAmount\":5000}";
    }

    private String getMockCardsOnRegistrationResponse() {
        return "{\"hasCardOnRegistration\":true,\"minAmount\":1,\"maxAmount\":10}";
    }

}
