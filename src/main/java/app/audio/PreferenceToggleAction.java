/*
 * Three-argument callback run when a settings tile is toggled; it receives the tile, its view and
 * the new checked state, and always returns Unit. The type code chosen at construction selects one
 * action on the shared SettingsHost. Most codes store a boolean preference; the others post a
 * battery update, refresh, register an observer, run an update, or notify the host callback.
 */
package app.audio;

import android.content.SharedPreferences;
import android.view.View;

import kotlin.Unit;

public final class PreferenceToggleAction implements TriFunction {

    public final int type;
    public final SettingsHost target;

    public PreferenceToggleAction(SettingsHost settingsHost, int type) {
        this.type = type;
        this.target = settingsHost;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SheetTile item = (SheetTile) obj;
        View view = (View) obj2;
        Boolean checked = (Boolean) obj3;
        boolean booleanValue;
        switch (type) {
            case 0:
                // getClass() here and booleanValue() in other branches only dereference checked,
                // so a null state throws NullPointerException before any side effect.
                checked.getClass();
                SettingsHost host = this.target;
                SharedPreferences prefs = host.prefs;
                // Case 0 ignores the passed state; it reads the stored battery setting and posts a
                // task carrying that value to the host handler.
                boolean showBattery = prefs.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false);
                Hashing.post(host.handler, new BatteryUpdateTask(host, showBattery, 1));
                break;
            case 1:
                // Cases 1, 4, 6 and 7 unbox the new state and store it under their own preference
                // key.
                booleanValue = checked;
                Hashing.putBoolean(this.target.prefs, "dralalio.launcher.key.SHOW_CLOCK", booleanValue);
                break;
            case 2:
                checked.booleanValue();
                this.target.refresher.refresh();
                break;
            case 3:
                checked.getClass();
                // Case 3 casts the host handler to ObservableHandler to register a setup observer;
                // a handler of another type throws ClassCastException.
                SettingsHost settingsHost = this.target;
                ((ObservableHandler) settingsHost.handler).addObserver(new PreferenceSetup(settingsHost, 3));
                break;
            case 4:
                booleanValue = checked;
                Hashing.putBoolean(this.target.prefs, "dralalio.launcher.key.SHOW_CALENDAR", booleanValue);
                break;
            case 5:
                checked.booleanValue();
                this.target.updater.update();
                break;
            case 6:
                booleanValue = checked;
                Hashing.putBoolean(this.target.prefs, "dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", booleanValue);
                break;
            case 7:
                booleanValue = checked;
                Hashing.putBoolean(this.target.prefs, "dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", booleanValue);
                break;
            default:
                // Any type code above 7 ends up here and calls the host callback's onToggled.
                checked.booleanValue();
                ((SettingsCallback) this.target.callback).onToggled();
                break;
        }
        return Unit.INSTANCE;
    }
}
