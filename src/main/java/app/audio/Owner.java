package app.audio;

import dralalio.launcher.text.TextManager;

/** What an ActionRunner acts on: the holder that queues deferred actions and the text manager. */
public final class Owner {
    /**
     * Both are final and set at construction; an ActionRunner reads them, never replaces them.
     */
    public final DeferredHolder holder;
    public final TextManager text;

    public Owner(DeferredHolder holder, TextManager text) {
        this.holder = holder;
        this.text = text;
    }
}
