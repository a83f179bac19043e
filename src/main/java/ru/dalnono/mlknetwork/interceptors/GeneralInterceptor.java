package ru.dalnono.mlknetwork.interceptors;

import java.io.IOException;

import ru.dalnono.mlknetwork.common.Header;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Overwrites any Accept-Encoding and Connection headers on every request.
 */
public class GeneralInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        requestBuilder.header(Header.HEADER_ACCEPT_ENCODING.toString(), "gzip")
                .header(Header.HEADER_CONNECTION.toString(), "Keep-Alive");
        return chain.proceed(requestBuilder.build());
    }
}
