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

import unnamed.HttpInterceptor;
import unnamed.HttpRequest;
import unnamed.HttpResponse;
import unnamed.WebCookie;
import unnamed.WebUrl;

/**
 * Builds the Cookie header from the CookieHandler. A request can opt out through the use-cookie
 * header.
 */
public class CookieInterceptor implements HttpInterceptor {

    private final CookieHandler cookieHandler;

    public CookieInterceptor(CookieHandler cookieHandler) {
        this.cookieHandler = cookieHandler;
    }

    @Override
    public HttpResponse intercept(Chain chain) throws IOException {
        HttpRequest request = chain.request();

        HttpRequest.Builder requestBuilder = request.newBuilder();
        final String headerUseCookie = request.header(Header.HEADER_USE_COOKIE.toString());
        // Only a present value that is not "true" (case-insensitive) disables cookies. Absent or
        // empty means cookies are sent.
        if (!TextUtils.isEmpty(headerUseCookie) && !Boolean.parseBoolean(headerUseCookie)) {
            // This also strips any Cookie header the caller set.
            requestBuilder.removeHeader(Header.HEADER_COOKIE.toString());
        } else {
            List<WebCookie> cookies = loadForRequest(request.url());
            if (!cookies.isEmpty()) {
                // Replaces any existing Cookie header rather than appending to it.
                requestBuilder.header(Header.HEADER_COOKIE.toString(), cookieHeader(cookies));
            }
        }
        // The marker header is removed in both branches so it never reaches the server.
        requestBuilder.removeHeader(Header.HEADER_USE_COOKIE.toString());

        return chain.proceed(requestBuilder.build());
    }

    private List<WebCookie> loadForRequest(WebUrl uri) {
        Map<String, List<String>> cookieHeaders = Collections.emptyMap();
        try {
            cookieHeaders = cookieHandler.get(uri.uri(), cookieHeaders);
        } catch (IOException e) {
            // A storage failure means no cookies are sent, and the request still proceeds.
            Log.e("Mega", "Loading cookies failed for " + uri.resolve("/..."), e);
            return Collections.emptyList();
        }

        List<WebCookie> cookies = null;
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

    private static List<WebCookie> decodeHeaderAsJavaNetCookies(WebUrl uri,
                                                                String header) {
        List<WebCookie> result = new ArrayList<>();

        // Each ';'-separated piece is parsed as its own cookie.
        for (String headerPiece : header.split(";")) {
            WebCookie cookie = WebCookie.parse(
                    uri, headerPiece);
            result.add(cookie);
        }

        return result;
    }

    private String cookieHeader(List<WebCookie> cookies) {
        StringBuilder cookieHeader = new StringBuilder();
        // Joins as "a=1; b=2".
        for (int i = 0, size = cookies.size(); i < size; i++) {
            if (i > 0) {
                cookieHeader.append("; ");
            }
            WebCookie cookie = cookies.get(i);
            cookieHeader.append(cookie.name()).append('=').append(cookie.value());
        }
        return cookieHeader.toString();
    }
}
