package app.audio;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator that computes its next element on demand (Kotlin's AbstractIterator). computeNext
 * either stores nextValue and sets state to 1 (ready) or sets state to 2 (done).
 */
public abstract class BaseIterator implements Iterator {
    /** 0 not ready, 1 ready, 2 done, 3 failed. */
    public int state;
    public Object nextValue;

    public abstract void computeNext();

    @Override
    public boolean hasNext() {
        if (state == 3) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (state == 0) {
            // Marked failed before computeNext runs. If computeNext throws, or sets no state,
            // later hasNext calls throw instead of computing again.
            state = 3;
            computeNext();
        }
        // True only when computeNext stored a value; done gives false.
        return state == 1;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Back to not ready, so the next hasNext computes the following element.
        state = 0;
        return nextValue;
    }
}
