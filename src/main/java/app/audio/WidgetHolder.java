package app.audio;

/** A widget's holder and the scope its work runs in. */
public final class WidgetHolder {
    /**
     * Fixed at construction.
     */
    public final ScopeHolder holderScope;

    public WidgetHolder(ScopeHolder holderScope) {
        this.holderScope = holderScope;
    }
}
