package model;

import common.StatusChecker;

/**
 * Report result.
 *
 */
public class ReportResponse extends BaseResult {

    /** appKey was wrong. */
    public static final String RESULT_APPKEY_ERROR = "APPKEY_ERROR";

    public static final String RESULT_SUCCESS      = "SUCCESS";

    /** Success. */
    public static final int          STATUS_OK      = 1;

    /** Should retry. */
    public static final int          STATUS_RETRY = 2;

    /** appKey was wrong. */
    public static final int          STATUS_APPKEY_ERROR  = 3;

    /**
     * Report result code.
     */
    public String  code;

    /** Report flag. 1 - success. */
    public String  flag;

    public String  checkValue;
    /** Report result memo. */
    public String  memo;

    /** Report result error message. */
    public String  errorMessage;

    /** Report result content. */
    public String  content       = "";

    /** Report server response time. */
    public String  responseTime;

    /** Report result code detail. */
    public String  detail;

    /** Report result requestId. */
    public String  requestId;

    /**
     * Get response code, <code>0</code> by default.
     *
     * @see #code
     */
    public String getCodeOrZero() {
        // Gives "0" when no code was received, so callers never see null.
        return code == null ? "0" : code;
    }

    /**
     * Whether flag is "1".
     *
     * @see #flag
     */
    public boolean isSuccessFlag() {
        return "1".equals(flag);
    }

    /**
     * Resolve report status.
     */
    public int resolveStatus() {
        if (success) {
            // A successful report is OK only when its check value passes verification; otherwise
            // it is sent again.
            return (StatusChecker.verify(checkValue))? STATUS_OK : STATUS_RETRY;
        } else if (RESULT_APPKEY_ERROR.equals(resultCode)) { // appkey错误，不重试
            return STATUS_APPKEY_ERROR;
        } else { // 其他原因需要重试
            return STATUS_RETRY;
        }
    }

}
