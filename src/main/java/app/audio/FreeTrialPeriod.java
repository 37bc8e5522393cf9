package app.audio;

/**
 * A free trial period lasting a number of days.
 */
public final class FreeTrialPeriod extends DatabaseErrorHandler {

    /**
     * Creates a new FreeTrialPeriod of the specified length in days.
     * <p>
     * The duration must be at least one day. Zero or negative values are not allowed.
     * </p>
     *
     * @param daysLength The number of days the free trial will remain active.
     * @throws IllegalArgumentException if daysLength is 0 or negative.
     */
    public FreeTrialPeriod(int daysLength) {
        // Java requires the super call first, so the base constructor runs even for a length
        // rejected below.
        super(daysLength, 3);
        if (daysLength == 0) {
            throw new IllegalArgumentException("A free trial must last at least 1 day");
        }
        // After the zero check this catches only negatives, so each case gets its own message.
        if (daysLength <= 0) {
            throw new IllegalArgumentException("A free trial can't last negative days");
        }
    }
}
