package ru.dalnono.mlknetwork.common;

/**
 * HTTP header names used by the interceptors. toString gives the header name.
 */
public enum Header {
    HEADER_USER_AGENT("User-Agent"),
    // Marker header set in the services' @Headers; the cookie interceptor removes it.
    HEADER_USE_COOKIE("Mega-Use-Cookie"),
    HEADER_COOKIE("Cookie"),
    HEADER_ACCEPT_ENCODING("Accept-Encoding"),
    HEADER_CONNECTION("Connection"),
    HEADER_LOCATION("Location"),
    HEADER_SET_COOKIE("Set-Cookie");

    private final String name;

    Header(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
