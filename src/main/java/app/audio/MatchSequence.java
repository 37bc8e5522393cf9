package app.audio;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** A lazy sequence from a seed and a step, ending at the first null (Kotlin's generateSequence); the int is its kind. */
public final class MatchSequence implements Sequence<Object> {
    public final int kind;
    public final Function0<Object> seed;
    public final Function1<Object, Object> step;

    public MatchSequence(int kind, Function0<Object> seed, Function1<Object, Object> step) {
        this.kind = kind;
        this.seed = seed;
        this.step = step;
    }

    @Override
    public Iterator<Object> iterator() {
        // The seed runs again for each iterator call, so the sequence can be iterated more than
        // once.
        Object first = seed.invoke();
        // A null first value gives an empty sequence.
        return SequencesKt.generateSequence(first, step).iterator();
    }
}
