package app.audio;

import android.content.Context;
import android.content.SharedPreferences;

/** The appearance settings: the icon size slider changes the icons live through it. */
public final class AppearanceSettings {
    public final Context context;
    public final SharedPreferences preferences;
    public final Object feedback;
    public final IconRepository iconRepository;
    public final IconConfig iconConfig;
    /** Whether the icon size change was already logged for this screen. */
    public boolean iconSizeChangeLogged;

    public AppearanceSettings(Context context, SharedPreferences preferences, IconRepository iconRepository, IconConfig iconConfig) {
        this.context = context;
        this.preferences = preferences;
        // Each instance makes its own feedback object; callers do not pass one in.
        this.feedback = new ViewFeedback();
        this.iconRepository = iconRepository;
        this.iconConfig = iconConfig;
    }
}
