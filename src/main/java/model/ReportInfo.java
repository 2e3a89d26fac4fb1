package model;

import java.util.Map;

/**
 * Model of report info.
 *
 */
public class ReportInfo {

    /** Token */
    public String token;

    /** Timestamp of request. */
    public String timestamp;

    /** Request url. */
    public String url;

    /** bizType */
    public String bizType;

    /** Sdk version */
    public String version;

    /** Session id */
    public String sessionId;

    /** Device id */
    public String deviceId;

    /** productId */
    public String productId;

    /** Extra info. */
    public Map<String, String> extras;

    /** traceId */
    public String traceId;

}
