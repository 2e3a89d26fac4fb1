package report;

import model.ReportInfo;
import model.ReportResponse;

import org.json.JSONException;

/**
 * Report client interface.
 *
 */
public interface ReportClient {

    /**
     * Sends a report.
     *
     * @return report response
     */
    ReportResponse sendReport(ReportInfo info) throws InterruptedException;

    /**
     * Collect logs.
     *
     * @param content info to collect
     * @return true - succeed, false - failed
     */
    boolean logCollect (String content) throws JSONException;
}
