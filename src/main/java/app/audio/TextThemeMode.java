package app.audio;

import java.util.Arrays;
import java.util.List;

/** Whether the home screen's text is light (over dark surfaces) or dark (over light ones). */
public enum TextThemeMode {
    /**
     * Order matters: kinds is indexed by ordinal, so LIGHT is view type 0.
     */
    LIGHT,
    DARK;

    /** The modes by ordinal: the theme previews' view types. */
    public static final List<TextThemeMode> kinds = Arrays.asList(values());
}
