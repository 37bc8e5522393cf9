package dralalio.launcher.themes;

import android.app.Activity;
import app.audio.ThemesCompanion;

/** The screen that lists the launcher's themes. */
public class ThemesActivity extends Activity {
    public static final ThemesCompanion Companion = new ThemesCompanion();
}
