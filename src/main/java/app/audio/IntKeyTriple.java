/*
 * Holds three immutable ints plus the string keys naming their fields.
 */
package app.audio;

public final class IntKeyTriple {
    public static final String FIELD_FIRST;
    public static final String FIELD_SECOND;
    public static final String FIELD_THIRD;
    public final int first;
    public final int second;
    public final int third;

    static {
        // Touches PlatformInfo so its static state is initialized first.
        String platformTag = PlatformInfo.tag;
        // Base-36 strings of 0, 1 and 2 give the keys "0", "1" and "2".
        FIELD_FIRST = Integer.toString(0, 36);
        FIELD_SECOND = Integer.toString(1, 36);
        FIELD_THIRD = Integer.toString(2, 36);
    }

    public IntKeyTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
