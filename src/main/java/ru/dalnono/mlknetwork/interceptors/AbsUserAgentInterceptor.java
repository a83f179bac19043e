package ru.dalnono.mlknetwork.interceptors;

import java.io.IOException;

import ru.dalnono.mlknetwork.common.Header;

import unnamed.HttpInterceptor;
import unnamed.HttpRequest;
import unnamed.HttpResponse;

/**
 * Supplies a default User-Agent. Subclasses decide its value.
 */
public abstract class AbsUserAgentInterceptor implements HttpInterceptor {

    @Override
    public HttpResponse intercept(HttpInterceptor.Chain chain) throws IOException {
        HttpRequest request = chain.request();
        HttpRequest.Builder requestBuilder = request.newBuilder();

        String headerUserAgent = request.headers().get(Header.HEADER_USER_AGENT.toString());
        // Only set when absent, so a User-Agent set on the request itself wins.
        if (headerUserAgent == null) {
            requestBuilder.header(Header.HEADER_USER_AGENT.toString(), getHeaderName());
        }

        return chain.proceed(requestBuilder.build());
    }

    /**
     * The returned string becomes the User-Agent header value.
     */
    public abstract String getHeaderName();

}
