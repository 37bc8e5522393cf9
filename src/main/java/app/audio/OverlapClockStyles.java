/*
 * Holds two shared overlap clock style presets as static final fields. Each preset is a serialized
 * style built from a RemoteFont given a font name and a number.
 */
package app.audio;

import dralalio.launcher.ataglance.OverlapClockStyle;
import dralalio.launcher.text.RemoteFont;

/** Overlap clock style presets. */
public abstract class OverlapClockStyles {
    public static final OverlapClockStyle.Serialized cherryBombStyle = new OverlapClockStyle.Serialized(new RemoteFont("cherry-bomb-one", 4));

    public static final OverlapClockStyle.Serialized bigShouldersStyle = new OverlapClockStyle.Serialized(new RemoteFont("big-shoulders", 7));

    static {
        new RemoteFont("big-shoulders", 4);
    }
}
