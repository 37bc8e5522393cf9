package app.audio;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A boolean preference kept current: read again when its key changes, and the listener told when the value changes. */
public final class BoolPreference implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PreferenceFlows.BooleanPref source;
    public final Function0<Unit> listener;
    public boolean value;

    public BoolPreference(PreferenceFlows.BooleanPref source, Function0<Unit> listener) {
        this.source = source;
        this.listener = listener;
        // The value is read before registering, so the first change is compared against what was
        // stored.
        this.value = source.read();
        // SharedPreferences holds its listeners weakly, so this object must stay referenced to
        // keep receiving changes.
        source.preferences.registerOnSharedPreferenceChangeListener(this);
    }

    public Object getValue() {
        return value;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // A null key, sent when the preferences are cleared, never matches, so clearing does not
        // read the value again.
        if (source.key.equals(key)) {
            boolean newValue = source.read();
            // The listener runs only on an actual change, not when the same value is written
            // again.
            if (newValue != value) {
                value = newValue;
                listener.invoke();
            }
        }
    }
}
