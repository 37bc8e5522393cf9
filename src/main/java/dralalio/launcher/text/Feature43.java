package dralalio.launcher.text;

import app.audio.ListenerHub;

/** A component of the registry (ComponentRegistrar). */
public final class Feature43 extends ListenerHub {
}
