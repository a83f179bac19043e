package ru.dalnono.mlknetwork.interceptors;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.net.CookieHandler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ru.dalnono.mlknetwork.common.Header;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Builds the Cookie header from the CookieHandler. A request can opt out through the use-cookie
 * header.
 */
public class CookieInterceptor implements Interceptor {

    private final CookieHandler cookieHandler;

    public CookieInterceptor(CookieHandler cookieHandler) {
        this.cookieHandler = cookieHandler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Request.Builder requestBuilder = request.newBuilder();
        final String headerUseCookie = request.header(Header.HEADER_USE_COOKIE.toString());
        // Only a present value that is not "true" (case-insensitive) disables cookies. Absent or
        // empty means cookies are sent.
        if (!TextUtils.isEmpty(headerUseCookie) && !Boolean.parseBoolean(headerUseCookie)) {
            // This also strips any Cookie header the caller set.
            requestBuilder.removeHeader(Header.HEADER_COOKIE.toString());
        } else {
            List<Cookie> cookies = loadForRequest(request.url());
            if (!cookies.isEmpty()) {
                // Replaces any existing Cookie header rather than appending to it.
                requestBuilder.header(Header.HEADER_COOKIE.toString(), cookieHeader(cookies));
            }
        }
        // The marker header is removed in both branches so it never reaches the server.
        requestBuilder.removeHeader(Header.HEADER_USE_COOKIE.toString());

        return chain.proceed(requestBuilder.build());
    }

    private List<Cookie> loadForRequest(HttpUrl uri) {
        Map<String, List<String>> cookieHeaders = Collections.emptyMap();
        try {
            cookieHeaders = cookieHandler.get(uri.uri(), cookieHeaders);
        } catch (IOException e) {
            // A storage failure means no cookies are sent, and the request still proceeds.
            Log.e("Mega", "Loading cookies failed for " + uri.resolve("/..."), e);
            return Collections.emptyList();
        }

        List<Cookie> cookies = null;
        for (Map.Entry<String, List<String>> entry : cookieHeaders.entrySet()) {
            String key = entry.getKey();
            // Accepts both Cookie and Cookie2 keys in any case. Empty value lists are skipped.
            if (("Cookie".equalsIgnoreCase(key) || "Cookie2".equalsIgnoreCase(key))
                    && !entry.getValue().isEmpty()) {
                for (String header : entry.getValue()) {
                    if (cookies == null) cookies = new ArrayList<>();
                    cookies.addAll(decodeHeaderAsJavaNetCookies(uri, header));
                }
            }
        }

        return cookies != null
                ? Collections.unmodifiableList(cookies)
                : Collections.emptyList();
    }

    private static List<Cookie> decodeHeaderAsJavaNetCookies(HttpUrl uri,
                                                                String header) {
        List<Cookie> result = new ArrayList<>();

        // Each ';'-separated piece is parsed as its own cookie.
        for (String headerPiece : header.split(";")) {
            Cookie cookie = Cookie.parse(
                    uri, headerPiece);
            result.add(cookie);
        }

        return result;
    }

    private String cookieHeader(List<Cookie> cookies) {
        StringBuilder cookieHeader = new StringBuilder();
        // Joins as "a=1; b=2".
        for (int i = 0, size = cookies.size(); i < size; i++) {
            if (i > 0) {
                cookieHeader.append("; ");
            }
            Cookie cookie = cookies.get(i);
            cookieHeader.append(cookie.name()).append('=').append(cookie.value());
        }
        return cookieHeader.toString();
    }
}
