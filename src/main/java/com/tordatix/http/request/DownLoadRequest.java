package com.tordatix.http.request;

/**
 * A file to fetch with doDownLoad; the path is the file's URL.
 */
public class DownLoadRequest extends BaseRequest {

    public DownLoadRequest(String path) {
        // Always a GET request; the file's URL is the path.
        super(path, false);
    }
}
