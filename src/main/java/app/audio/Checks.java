package app.audio;

/** Argument and index checks of the bundled libraries (media3 Assertions, GMS Preconditions). */
public final class Checks {
    private Checks() {
    }

    /**
     * Throws IllegalArgumentException without a message when the expression is false.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Returns index when it lies in [0, size), else throws IndexOutOfBoundsException. */
    public static int checkIndex(int index, int size) {
        // For example, size 3 accepts 0 to 2, while 3 and -1 throw.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
        return index;
    }

    /**
     * Returns the reference itself, so it can be checked inline in an assignment.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /** Throws IllegalArgumentException with the message unless the expression holds. */
    public static void require(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
