package common;

/**
 * Reads a report's check value.
 */
public final class StatusChecker {

    /**
     * True when the check value is missing: the server has not confirmed the report, so it is sent again.
     */
    public static boolean verify(String checkValue) {
        return checkValue == null || checkValue.trim().isEmpty();
    }
}
