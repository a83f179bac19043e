package ru.dalnono.mlknetwork.cookies;

import java.net.CookieManager;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.JavaNetCookieJar;

/**
 * OkHttp's cookie jar over the client's CookieManager: cookies received are kept in its store and
 * sent back with later requests.
 */
public class CookieJarImpl implements CookieJar {

    private final JavaNetCookieJar delegate;

    public CookieJarImpl(CookieManager cookieManager) {
        this.delegate = new JavaNetCookieJar(cookieManager);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        delegate.saveFromResponse(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return delegate.loadForRequest(url);
    }
}
