/*
 * Exposes the PushData companion object as a constant on this interface.
 */
package app.audio;

import dralalio.launcher.backend.push.data.model.PushData;

public interface PushDataCompanionHolder {
    public static final PushData.Companion Companion = PushData.Companion;
}
