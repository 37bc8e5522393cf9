package app.audio;

/** The loader of app and shortcut icons. */
public class IconLoader {
}
