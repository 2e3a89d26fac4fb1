/*
 * Translates between the app's report types and the RPC models. toRequest spreads ReportInfo's
 * fields over two string maps, bizData for the report and deviceData for the caller's extras plus
 * the device id, dropping null fields. toResponse copies the result's string map into
 * ReportResponse's named fields.
 */
package model;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps a ReportInfo to the SDK's report request, and the server's result to a ReportResponse.
 */
public final class ReportConverter {

    public static DataReportRequest toRequest(ReportInfo info) {
        DataReportRequest request = new DataReportRequest();
        request.os = "android";
        request.bizType = info.bizType;
        request.rpcVersion = info.version;
        // A fresh map per request; an absent field is left out of the map rather than stored as
        // null.
        request.bizData = new HashMap<>();
        put(request.bizData, "token", info.token);
        put(request.bizData, "timestamp", info.timestamp);
        put(request.bizData, "url", info.url);
        put(request.bizData, "sessionId", info.sessionId);
        put(request.bizData, "productId", info.productId);
        put(request.bizData, "traceId", info.traceId);
        // Extras are copied, so adding deviceId never writes into the caller's map. A deviceId key
        // already in extras is replaced when info.deviceId is non-null and kept otherwise.
        request.deviceData = info.extras == null ? new HashMap<>() : new HashMap<>(info.extras);
        put(request.deviceData, "deviceId", info.deviceId);
        return request;
    }

    /**
     * A missing result (server not reached) is an unsuccessful response.
     */
    public static ReportResponse toResponse(DataReportResult result) {
        ReportResponse response = new ReportResponse();
        if (result == null) {
            // Only resultCode is set here; every other field keeps the value ReportResponse was
            // created with.
            response.resultCode = "NETWORK_ERROR";
            return response;
        }
        response.success = result.success;
        response.resultCode = result.resultCode;
        // A null resultData is read as an empty map, so each field below comes out null.
        Map<String, String> data = result.resultData == null ? Collections.emptyMap() : result.resultData;
        response.code = data.get("code");
        response.flag = data.get("flag");
        response.checkValue = data.get("checkValue");
        response.memo = data.get("memo");
        response.errorMessage = data.get("errorMessage");
        // Guarded unlike the other keys: without a content entry, content keeps its initial value,
        // while the other fields are overwritten with null.
        if (data.get("content") != null) response.content = data.get("content");
        response.responseTime = data.get("responseTime");
        response.detail = data.get("detail");
        response.requestId = data.get("requestId");
        return response;
    }

    /**
     * Drops null values instead of storing them.
     */
    private static void put(Map<String, String> map, String key, String value) {
        if (value != null) map.put(key, value);
    }
}
