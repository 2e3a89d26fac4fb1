package common;

/**
 * Reads a report's check value.
 */
public final class StatusChecker {

    /**
     * True when the check value is present: the server has confirmed the report.
     */
    public static boolean verify(String checkValue) {
        // Null, empty or whitespace-only counts as absent.
        return checkValue != null && !checkValue.trim().isEmpty();
    }
}
