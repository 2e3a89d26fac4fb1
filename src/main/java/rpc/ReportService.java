/*
 * Sends report requests and log text to the report server as JSON POSTs over HttpManager's shared
 * client. send and logCollect both build a body carrying appKey and go through post, which turns
 * any non-success status or I/O failure into null; each caller then maps that null to its own
 * failure value.
 */
package rpc;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.google.gson.JsonObject;
import com.tordatix.http.HttpManager;
import com.tordatix.log.KLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts reports and logs as JSON to the report server, through HttpManager's client.
 */
public class ReportService {

    private final String url;
    private final String appKey;

    public ReportService(String url, String appKey) {
        this.url = url;
        this.appKey = appKey;
    }

    /**
     * Returns the server's result, or null when it could not be reached.
     */
    public DataReportResult send(DataReportRequest request) {
        // Gson turns the request model into a JSON object, so appKey can be added beside its
        // fields without changing the model class.
        JsonObject body = HttpManager.INSTANCE.getGson().toJsonTree(request).getAsJsonObject();
        body.addProperty("appKey", appKey);
        // The path has no leading slash, so url has to end with one: a base ending in "/" followed
        // by "report/data" forms the endpoint.
        String answer = post("report/data", body.toString());
        return answer == null ? null : HttpManager.INSTANCE.getGson().fromJson(answer, DataReportResult.class);
    }

    public boolean logCollect(String content) throws JSONException {
        String answer = post("report/log", new JSONObject().put("appKey", appKey).put("content", content).toString());
        // Success needs both a 2xx answer and a true success field; a missing field reads as
        // false, and a body that is not a JSON object throws JSONException to the caller.
        return answer != null && new JSONObject(answer).optBoolean("success");
    }

    private String post(String path, String json) {
        Request request = new Request.Builder().url(url + path)
                .post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8"))).build();
        // execute() is synchronous, so the calling thread waits for the whole exchange;
        // try-with-resources closes the response on every path.
        try (Response response = HttpManager.INSTANCE.getClient().newCall(request).execute()) {
            return response.isSuccessful() ? response.body().string() : null;
        } catch (IOException e) {
            // Only IOException is caught; it is logged with the path and reported as null, the
            // same as a non-2xx status.
            KLog.e("report " + path + " failed:" + e);
            return null;
        }
    }
}
