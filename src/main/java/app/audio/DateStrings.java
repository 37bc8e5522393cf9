package app.audio;

/** Text fixes before java.time parses an ISO date. */
public final class DateStrings {
    private DateStrings() {
    }

    /**
     * Drops leading zeros from a signed year of more than four digits, which java.time rejects, and
     * the plus sign once four digits remain: "+0002024-05-06" becomes "2024-05-06". minLengthAfterYear
     * is the length of the text after the year ("-MM-dd" is 6); shorter input is returned as is.
     */
    public static String normalize(String input, int minLengthAfterYear) {
        // Only text with a sign, at least five year digits and the full tail after the year is
        // changed.
        if (input.length() < 1 + 5 + minLengthAfterYear || (input.charAt(0) != '+' && input.charAt(0) != '-')) {
            return input;
        }
        int yearEnd = input.length() - minLengthAfterYear;
        int start = 1;
        // At least four year digits always remain, so "+00000-05-06" becomes "0000-05-06".
        while (start < yearEnd - 4 && input.charAt(start) == '0') {
            start++;
        }
        if (start == 1) {
            return input;
        }
        // A minus always stays. A plus stays while more than four digits remain: "+0012345-01-01"
        // becomes "+12345-01-01".
        boolean keepSign = input.charAt(0) == '-' || yearEnd - start > 4;
        return (keepSign ? input.substring(0, 1) : "") + input.substring(start);
    }
}
