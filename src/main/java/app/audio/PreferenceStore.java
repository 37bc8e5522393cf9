package app.audio;

/** The app's preferences as a store that others follow (see SharedPreferenceStore). */
public interface PreferenceStore {
}
