package utils;

public class CheckIsNull {

    /**
     * Returns "" for null, otherwise the string itself.
     */
    public static String checkString(String str) {
        // Empty or blank input is returned unchanged; only null is replaced.
        return str == null ? "" : str;
    }
}
