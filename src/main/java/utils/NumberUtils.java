package utils;

public class NumberUtils {

    /**
     * Parses a decimal integer, ignoring surrounding blanks; null or unparsable text gives 0.
     */
    public static int parseInteger(String str) {
        if (str == null)
            return 0;
        try {
            // Only plain decimal ints parse; "1.5", "0x10" and values beyond int range give 0.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
