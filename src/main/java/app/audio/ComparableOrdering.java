/*
 * Turns the sign of a.compareTo(b) into LESS, GREATER or EQUAL, and reports priority 0.
 */
package app.audio;

public final class ComparableOrdering extends ComparisonStep {
    @Override
    public ComparisonStep compare(Comparable a, Comparable b) {
        // Only the sign is used: a result of -7 gives LESS and 3 gives GREATER.
        int result = a.compareTo(b);
        if (result < 0) {
            return ComparisonStep.LESS;
        }
        if (result > 0) {
            return ComparisonStep.GREATER;
        }
        return ComparisonStep.EQUAL;
    }

    @Override
    public int getPriority() {
        return 0;
    }
}
