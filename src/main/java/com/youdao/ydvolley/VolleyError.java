package com.youdao.ydvolley;

/**
 * A failed request. networkResponse is set when the server answered with a status outside
 * 200-299; it is null when no answer came (no network, timeout) or the body could not be parsed.
 */
public class VolleyError extends Exception {
    public final NetworkResponse networkResponse;

    public VolleyError(NetworkResponse response) {
        super("HTTP " + response.statusCode);
        this.networkResponse = response;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        this.networkResponse = null;
    }
}
