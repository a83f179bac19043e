package ru.dalnono.mlknetwork.interceptors;

import java.io.IOException;

import ru.dalnono.mlknetwork.common.Header;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Supplies a default User-Agent. Subclasses decide its value.
 */
public abstract class AbsUserAgentInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();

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
