/*
 * Creates a ReportService for the given app key against the fixed REPORT_URL, which ends in the
 * slash that ReportService.post relies on.
 */
package rpc;

import android.content.Context;

public final class ReportServiceFactory {

    public static final String REPORT_URL = "http://report.example/";

    public static ReportService create(Context context, String appKey) {
        return new ReportService(REPORT_URL, appKey);
    }
}
