package app.audio;

/** One step of a comparison chain (Guava's ComparisonChain): once a step differs, later compares keep its result. */
public abstract class ComparisonStep {
    /**
     * LESS and GREATER ignore later compares, so the first step that differs fixes the result.
     */
    public static final ComparisonStep EQUAL = new ComparableOrdering();
    public static final ComparisonStep LESS = new Decided(-1);
    public static final ComparisonStep GREATER = new Decided(1);

    public abstract ComparisonStep compare(Comparable a, Comparable b);

    /** The chain's result: negative, zero or positive. */
    public abstract int getPriority();

    /** A chain whose result is already known. */
    static final class Decided extends ComparisonStep {
        private final int result;

        Decided(int result) {
            this.result = result;
        }

        @Override
        public ComparisonStep compare(Comparable a, Comparable b) {
            // A decided chain returns itself, so its later steps are never compared.
            return this;
        }

        @Override
        public int getPriority() {
            return result;
        }
    }
}
