/*
 * Report client backed by one shared ReportService: getInstance creates the service and client,
 * sendReport converts a ReportInfo to a request and the reply to a ReportResponse, and logCollect
 * passes text straight through.
 */
package report;

import rpc.ReportService;
import rpc.ReportServiceFactory;

import model.ReportConverter;
import model.ReportInfo;
import model.ReportResponse;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.json.JSONException;

/**
 * Default report client.
 *
 */
public class DefaultReportClient implements ReportClient {

    public static ReportClient instance;

    public static ReportService service;

    public static ReportClient getInstance(Context context, String appkey) {
        if (context == null) {
            return null;
        }

        // Only the first call with a non-null context builds the service; later calls return the
        // same client and ignore their context and appkey.
        if (instance == null) {
            service = ReportServiceFactory.create(context, appkey);
            instance = new DefaultReportClient();
        }
        return instance;
    }

    @Override
    public ReportResponse sendReport(ReportInfo info) throws InterruptedException {
        DataReportRequest request = ReportConverter.toRequest(info);
        return ReportConverter.toResponse(service.send(request));
    }

    @Override
    public boolean logCollect(String content) throws JSONException {
        return service.logCollect(content);
    }
}
