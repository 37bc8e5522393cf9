package app.audio;

/**
 * Abstract base class with a position and a value.
 */
public abstract class Cursor {

    /**
     * Gets the current position.
     *
     * @return The current position.
     */
    public abstract int getPosition();

    /**
     * Sets the position.
     *
     * @param position The new position to set.
     */
    public abstract void setPosition(int position);

    /**
     * Retrieves the current value.
     *
     * @return The current value.
     */
    public abstract Object getValue();

    /**
     * Increments the position of the given cursor by one.
     */
    public static void advance(Cursor cursor) {
        // There is no bounds check: at Integer.MAX_VALUE the sum wraps to Integer.MIN_VALUE before
        // setPosition sees it.
        cursor.setPosition(cursor.getPosition() + 1);
    }
}
