package ru.dalnono.mlknetwork.interceptors;

import java.io.IOException;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.dalnono.mlknetwork.common.Header;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.ListUtils;

/**
 * The hop count is kept per thread, so calls that pass through this interceptor at once do not
 * share it.
 */
public class RedirectInterceptor implements Interceptor {

  // Hops followed by the call running on the current thread.
  private final ThreadLocal<Integer> hopCount = new ThreadLocal<>();

  @Override
  public Response intercept(Chain chain) throws IOException {
    Response response = chain.proceed(chain.request());
    if (response.isRedirect()) {
      hopCount.set(1);
      try {
        response = followRedirects(chain, chain.request(), response);
      } finally {
        hopCount.remove();
      }
    }
    return response;
  }

  // follows the Location header, carrying Set-Cookie values over as Cookie
  private Response followRedirects(Chain chain, Request req, Response res)
      throws IOException {
    String responseCookies;
    String newUrl = res.header(Header.HEADER_LOCATION.toString());
    List<String> setCookies = res.headers(Header.HEADER_SET_COOKIE.toString());

    HttpUrl target = newUrl == null ? null : req.url().resolve(newUrl);
    if (target == null) {
      return res;
    }
    Request.Builder builder = req.newBuilder().url(target);
    boolean sameHost = isSameHost(req, newUrl);
    // Authorization and Cookie are dropped when the target host differs, so they are not sent to
    // another host.
    if (!sameHost) {
      builder.removeHeader("Authorization");
      builder.removeHeader(Header.HEADER_COOKIE.toString());
    }
    // Set-Cookie values from the redirect response are sent as a Cookie header on the next hop
    // when it stays on the same host.
    if (!ListUtils.isEmpty(setCookies) && sameHost) {
      List<HttpCookie> cookies = processSetCookies(setCookies);
      responseCookies = buildCookieHeader(cookies);
      builder.addHeader(Header.HEADER_COOKIE.toString(), responseCookies);
    }
    req = builder.build();
    res.close();
    res = chain.proceed(req);
    // The counter is checked before incrementing, so at most 11 hops are followed. After that the
    // redirect response itself is returned.
    if (res.isRedirect() && hopCount.get() <= 10) {
      hopCount.set(hopCount.get() + 1);
      res = followRedirects(chain, req, res);
    }

    return res;
  }

  /**
   * A relative Location is resolved against the request URI. Hosts are compared
   * case-insensitively, and ports and schemes are not compared. A null or unresolvable Location
   * counts as another host.
   */
  private static boolean isSameHost(Request req, String newUrl) {
    if (newUrl == null) {
      return false;
    }
    try {
      URI base = req.url().uri();
      URI target = base.resolve(newUrl);
      String baseHost = base.getHost();
      String targetHost = target.getHost();
      return baseHost != null && baseHost.equalsIgnoreCase(targetHost);
    } catch (IllegalArgumentException e) {
      return false;
    }
  }

  private String buildCookieHeader(List<HttpCookie> cookies) {
    StringBuilder cookieHeader = new StringBuilder();
    for (int i = 0, size = cookies.size(); i < size; i++) {
      if (i > 0) {
        cookieHeader.append("; ");
      }
      HttpCookie cookie = cookies.get(i);
      cookieHeader.append(cookie.getName()).append('=').append(cookie.getValue());
    }
    return cookieHeader.toString();
  }

  /**
   * A parse failure in any string drops every cookie from this response.
   */
  private List<HttpCookie> processSetCookies(List<String> cookieStrings) {
    List<HttpCookie> cookies = new ArrayList<>();

    try {
      for (String string : cookieStrings) {
        cookies.addAll(HttpCookie.parse(string));
      }
    } catch (Throwable t) {
      cookies = Collections.emptyList();
    }

    return cookies;
  }
}
