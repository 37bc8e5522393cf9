package dralalio.launcher.play_store;

import app.audio.ListenerHub;

/** A component of the registry (ComponentRegistrar). */
public final class Feature05 extends ListenerHub {
}
