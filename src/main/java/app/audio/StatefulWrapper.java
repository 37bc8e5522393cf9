/*
 * Wrapped drawable built around an outer state that always reports itself as stateful.
 */
package app.audio;

public final class StatefulWrapper extends WrappedDrawable {
    public StatefulWrapper(WrappedDrawableState outer) {
        super(outer);
    }

    @Override
    public final boolean isStateful() {
        return true;
    }
}
