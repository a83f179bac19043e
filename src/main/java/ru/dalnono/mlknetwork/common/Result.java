package ru.dalnono.mlknetwork.common;

/**
 * A parsed response body together with the raw text it was parsed from. The raw text lets the
 * error handler spot a {code, message} error object inside a successful response.
 */
public class Result<T> {

    private final T body;
    private final String raw;

    public Result(T body, String raw) {
        this.body = body;
        this.raw = raw;
    }

    public T body() {
        return body;
    }

    public String raw() {
        return raw;
    }
}
