package app.audio;

/** The launcher's settings component; it also answers for LauncherSettings. */
public class LauncherSettingsImpl implements LauncherSettings {
}
