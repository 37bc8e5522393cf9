/*
 * Exposes the serialized style companion singleton as a constant that implementing types share.
 */
package app.audio;

import dralalio.launcher.ataglance.AtAGlanceStyle;

public interface AtAGlanceStyleHolder {
    final AtAGlanceStyle.Serialized.Companion Companion = AtAGlanceStyle.Serialized.Companion.INSTANCE;
}
