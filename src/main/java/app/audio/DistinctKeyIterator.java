package app.audio;

import java.util.HashSet;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class DistinctKeyIterator extends BaseIterator {
    public final Iterator iterator;
    public final Function1 keySelector;
    public final HashSet observedKeys;

    public DistinctKeyIterator(Iterator iterator,
                               Function1 keySelector) {
        this.iterator = iterator;
        this.keySelector = keySelector;
        this.observedKeys = new HashSet();
    }

    @Override
    public void computeNext() {
        while (iterator.hasNext()) {
            Object element = iterator.next();
            Object key = keySelector.invoke(element);
            // HashSet.add returns false for a seen key, so only the first element per key is
            // yielded. Memory grows with the number of distinct keys.
            if (observedKeys.add(key)) {
                nextValue = element;
                state = 1;
                return;
            }
        }
        // State 2 marks the source as exhausted.
        state = 2;
    }
}
