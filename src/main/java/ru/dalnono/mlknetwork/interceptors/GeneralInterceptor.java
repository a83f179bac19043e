package ru.dalnono.mlknetwork.interceptors;

import java.io.IOException;

import ru.dalnono.mlknetwork.common.Header;

import unnamed.HttpInterceptor;
import unnamed.HttpRequest;
import unnamed.HttpResponse;

/**
 * Overwrites any Accept-Encoding and Connection headers on every request.
 */
public class GeneralInterceptor implements HttpInterceptor {

    @Override
    public HttpResponse intercept(Chain chain) throws IOException {
        HttpRequest.Builder requestBuilder = chain.request().newBuilder();
        requestBuilder.header(Header.HEADER_ACCEPT_ENCODING.toString(), "gzip")
                .header(Header.HEADER_CONNECTION.toString(), "Keep-Alive");
        return chain.proceed(requestBuilder.build());
    }
}
