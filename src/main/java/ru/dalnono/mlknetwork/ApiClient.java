/*
 * Keeps one process-wide OkHttpClient and a lazily built Retrofit, and runs calls against them
 * synchronously. Builder.build() swaps in a client derived from the base client with cookies,
 * extra interceptors, TLS settings and body logging, then drops the cached Retrofit. setBaseUrl
 * also drops it, so the next create() rebuilds Retrofit with the current URL and client. execute
 * and executeSimple run a call and map an IOException to OfflineException or ServerException by
 * probing google.com. They then pass the response and its raw text to
 * GeneralErrorHandler.validateResponse. setBaseUrl must run before create(), and
 * with(context).build() before create() if its options are wanted.
 */
package ru.dalnono.mlknetwork;

import android.content.Context;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import ru.dalnono.mlknetwork.common.Result;
import ru.dalnono.mlknetwork.converter.GsonAnnotationExclusionStrategy;
import ru.dalnono.mlknetwork.converter.GsonConverterFactory;
import ru.dalnono.mlknetwork.cookies.CookieJarImpl;
import ru.dalnono.mlknetwork.cookies.PersistentHttpCookieStore;
import ru.dalnono.mlknetwork.errors.GeneralErrorHandler;
import ru.dalnono.mlknetwork.errors.exception.OfflineException;
import ru.dalnono.mlknetwork.errors.exception.ServerException;
import ru.dalnono.mlknetwork.interceptors.CookieInterceptor;
import ru.dalnono.mlknetwork.interceptors.GeneralInterceptor;
import ru.dalnono.mlknetwork.interceptors.RedirectInterceptor;

import retrofit2.Response;
import okhttp3.ResponseBody;
import retrofit2.Call;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Interceptor;
import retrofit2.Retrofit;
import okhttp3.internal.Util;

/**
 * Connect and execute to Api service. Create instance of Retrofit, cache OkHtttpClient, CookieManager if support cookies.
 */
public class ApiClient {

    // Connect and Read timeout for OkHttpClient
    private static final int TIME_OUT = 20;

    // Main HTTP Client
    private static OkHttpClient okHttpClient;

    // Cookie manager, created when cookies are used
    private static CookieManager cookieManager;

    // Base url for main server
    private static String baseUrl;

    /**
     * Cached Retrofit; null means it must be rebuilt from the current baseUrl and okHttpClient on
     * the next create().
     */
    private static Retrofit retrofit;

    // Main Network Interceptor
    private static final GeneralInterceptor MAIN_NETWORK_INTERCEPTOR;

    /**
     * Template that every Builder.build() starts from, so each build begins with only the timeouts
     * and the two interceptors set up below.
     */
    private static final OkHttpClient BASE_HTTP_CLIENT;

    static {
        // One instance, shared by the base client and every client later derived from it through
        // newBuilder().
        MAIN_NETWORK_INTERCEPTOR = new GeneralInterceptor();

        // Application interceptors run in the order they are added, so RedirectInterceptor sees
        // each request first and its response last.
        BASE_HTTP_CLIENT = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                // Do not allow redirect. Redirects are handled by the redirect interceptor
                .followRedirects(false)
                        // Interceptor for redirecting requests
                .addInterceptor(new RedirectInterceptor())
                        // Common interceptor for queries to main server
                .addInterceptor(MAIN_NETWORK_INTERCEPTOR)
                .build();
        // Until Builder.build() runs, create() and pingGoogle use this client, without cookies,
        // logging or custom TLS.
        okHttpClient = BASE_HTTP_CLIENT;
    }

    private ApiClient() {

    }

    /**
     * build() hands this context to PersistentHttpCookieStore when cookies are enabled.
     */
    public static Builder with(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }

        return new Builder(context);
    }

    /**
     * Null until a build() with setUseCookies(true) has run; each such build replaces it.
     */
    public static CookieManager getCookieManager() {
        return cookieManager;
    }

    /**
     * Does nothing if cookies were never enabled; otherwise empties the store behind the current
     * manager.
     */
    public static void resetCookieStore() {
        if (cookieManager != null) {
            cookieManager.getCookieStore().removeAll();
        }
    }

    /**
     * Services obtained from create() before this call stay bound to the old Retrofit and URL;
     * only later ones use the new URL.
     */
    public static void setBaseUrl(String baseUrl) {
        ApiClient.baseUrl = baseUrl;
        retrofit = null;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Create service implementation using the cached retrofit object
     */
    public static <T> T create(Class<T> service) {
        return getRetrofit().create(service);
    }

    /**
     * If retrofit object is not exists create new instance else return exists object
     */
    private static Retrofit getRetrofit() {
        // If setBaseUrl was never called, baseUrl is null and Retrofit's builder rejects it.
        if (retrofit == null) {
            buildRetrofit();
        }

        return retrofit;
    }

    private static void buildRetrofit() {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(buildGson()))
                .build();
    }

    private static Gson buildGson() {
        return new GsonBuilder()
                .setExclusionStrategies(new GsonAnnotationExclusionStrategy())
                .create();
    }

    /**
     * Common method for run queries to main server. Handles response and validate it
     */
    public static <T> T execute(Call<Result<T>> call) throws Throwable {
        if (call == null) {
            throw new IllegalStateException("Call object cannot be null");
        }

        // Network-level failures never reach the lines below; runExecution has already turned them
        // into OfflineException or ServerException.
        Response<Result<T>> resultResponse = runExecution(call);
        String rawJson = null;
        // body() is null for non-2xx responses, so rawJson stays null in that case and the
        // validator receives no text.
        if (resultResponse.body() != null && resultResponse.body().raw() != null) {
            rawJson = resultResponse.body().raw();
        }
        // The Result wrapper is unwrapped only after validation has had a chance to throw.
        GeneralErrorHandler.validateResponse(resultResponse, rawJson);

        //This fields may not be initialized if error-status returned but exception are empty
        //If you try use this library with another api - look at moment
        return resultResponse.body().body();
    }

    /**
     * Simple common method for run queries that returns simple response
     */
    public static ResponseBody executeSimple(Call<ResponseBody> call)
            throws Throwable {
        if (call == null) {
            throw new IllegalStateException("Call object cannot be null");
        }

        // Two bodies are tracked: the network body, which bytes() consumes, and an in-memory copy
        // that the caller receives.
        ResponseBody body = null;
        ResponseBody responseBody = null;
        try {
            Response<ResponseBody> response = runExecution(call);

            body = response.body();
            byte[] bytes = null;
            if (body != null) {
                // Reads the whole body into memory; the network body cannot be read again
                // afterwards, hence the copy below.
                bytes = body.bytes();
            }
            if (bytes != null) {
                // Make a copy of original response
                responseBody = ResponseBody.create(body.contentType(), bytes);
            }

            String errorStr = null;
            // Images are not decoded to text. Only the exact type "image/png;charset=UTF-8",
            // ignoring case, is recognised, so a plain "image/png" would still be decoded.
            if (bytes != null && !isImgContentType(body.contentType())) {
                errorStr = asString(bytes, charset(body.contentType()).name());
            }
            GeneralErrorHandler.validateResponse(response, errorStr);
            return responseBody;
        } catch (Throwable e) {
            if (body != null) {
                body.close();
            }
            if (responseBody != null) {
                responseBody.close();
            }
            throw e;
        }
    }

    /**
     * Uses the charset declared in the media type, falling back to UTF-8 when the type is missing
     * or names none.
     */
    private static Charset charset(MediaType mediaType) {
        return mediaType != null ? mediaType.charset(Util.UTF_8) : Util.UTF_8;
    }

    private static String asString(byte[] bytes, String encoding) throws IOException {
        return new String(bytes, encoding);
    }

    private static boolean isImgContentType(MediaType mediaType) {
        return mediaType != null && "image/png;charset=UTF-8".equalsIgnoreCase(mediaType.toString());
    }

    /**
     * Only IOException is remapped; any other Throwable from execute() propagates unchanged.
     */
    private static <T> Response<T> runExecution(Call<T> call) throws Throwable {
        try {
            return call.execute();
        } catch (IOException e) {
            // The probe separates the two cases. If google.com is unreachable, the device is
            // treated as offline. If it answers, the failure is blamed on the server and reported
            // as status 500.
            if (!pingGoogle()) {
                throw new OfflineException(e.getMessage());
            } else {
                throw new ServerException(500, e.getLocalizedMessage());
            }
        }
    }

    /**
     * Blocking probe through the current okHttpClient, so it passes through the same interceptors
     * and 20-second timeouts. It returns true only for a 2xx response and false on any
     * IOException.
     */
    private static boolean pingGoogle() {
        okhttp3.Response response = null;
        try {
            URL url = new URL("http://google.com");
            Request request = new Request.Builder()
                    .url(url)
                    .get()
                    .build();
            response = okHttpClient.newCall(request).execute();

            return response.isSuccessful();
        } catch (MalformedURLException e) {
            // nothing to do
        } catch (IOException e) {
            // nothing to do
        } finally {
            if (response != null) {
                response.body().close();
            }
        }

        return false;
    }

    /**
     * Collects options that take effect only when build() is called; setters can be chained in any
     * order.
     */
    public static class Builder {
        /**
         * Added after the cookie interceptor and before the logging one, in insertion order.
         */
        private List<Interceptor> additionalInterceptorList = new ArrayList<>();
        private HostnameVerifier hostnameVerifier;
        private SSLSocketFactory sslSocketFactory;
        private HttpLoggingInterceptor.Logger logger;
        private Context context;
        private boolean debug;
        private boolean useCookies;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setLogger(HttpLoggingInterceptor.Logger logger) {
            this.logger = logger;
            return this;
        }

        public Builder setSslSocketFactory(SSLSocketFactory socketFactory) {
            this.sslSocketFactory = socketFactory;
            return this;
        }

        public Builder setHostnameVerifier(HostnameVerifier hostnameVerifier) {
            this.hostnameVerifier = hostnameVerifier;
            return this;
        }

        public Builder setUseCookies(boolean useCookies) {
            this.useCookies = useCookies;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            additionalInterceptorList.add(interceptor);
            return this;
        }

        public void build() {
            // Starts from the base client, so interceptors added by an earlier build() are not
            // carried over.
            OkHttpClient.Builder builder = BASE_HTTP_CLIENT.newBuilder();

            // Each build creates a fresh CookieManager that replaces the static one; ACCEPT_ALL
            // stores cookies from any domain.
            if (useCookies) {
                cookieManager = new CookieManager(new PersistentHttpCookieStore(context),
                        CookiePolicy.ACCEPT_ALL);
                CookieJarImpl jar = new CookieJarImpl(cookieManager);
                builder.cookieJar(jar);
                // The jar and the interceptor share the same manager, so both see the same
                // cookies.
                builder.addInterceptor(new CookieInterceptor(cookieManager));
            }

            if (!additionalInterceptorList.isEmpty()) {
                for (Interceptor interceptor : additionalInterceptorList) {
                    builder.addInterceptor(interceptor);
                }
            }

            if (sslSocketFactory != null) {
                builder.sslSocketFactory(sslSocketFactory);
            }

            if (hostnameVerifier != null) {
                builder.hostnameVerifier(hostnameVerifier);
            }

            // Logs full request and response bodies through the given logger, or through
            // HttpLoggingInterceptor's default logger when none was set.
            if (debug) {
                HttpLoggingInterceptor interceptor;
                if (logger != null) {
                    interceptor = new HttpLoggingInterceptor(logger);
                } else {
                    interceptor = new HttpLoggingInterceptor();
                }
                interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                // Added last, so it logs each request as already modified by the cookie and custom
                // interceptors.
                builder.addInterceptor(interceptor);
            }

            okHttpClient = builder.build();
            // The next create() rebuilds Retrofit with the new client; previously created services
            // keep the old client.
            retrofit = null;
        }
    }
}
