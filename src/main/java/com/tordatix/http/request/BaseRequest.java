package com.tordatix.http.request;

import java.util.HashMap;

import kotlinx.coroutines.Deferred;

/**
 * A request built by HttpUtils: path (absolute, or relative to the base URL), method and params.
 */
public class BaseRequest {

    private final String path;
    private final boolean post;
    /**
     * getParams returns this live map rather than a copy, and addParam writes through it.
     */
    private final HashMap<String, Object> params = new HashMap<>();
    private Deferred<?> deferred;

    public BaseRequest(String path, boolean post) {
        this.path = path;
        this.post = post;
    }

    public String getPath() {
        return path;
    }

    public boolean isPost() {
        return post;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public Deferred<?> getDeferred() {
        return deferred;
    }

    public void setDeferred(Deferred<?> deferred) {
        this.deferred = deferred;
    }
}
