/*
 * OkHttp interceptor whose intercept always throws a RuntimeException, so no request gets past it.
 */
package ru.vk.mobile.debug;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class DebugInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        throw new RuntimeException("Stub!");
    }
}
