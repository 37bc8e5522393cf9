package app.audio;

/** The app-update component: its provider creates the update manager once, from the context module. */
public final class ComponentHolder {
    public final Object provider;

    public ComponentHolder(ContextModule module) {
        // Only the provider is made here; the update manager comes from it.
        this.provider = new LazyProvider(module);
    }
}
