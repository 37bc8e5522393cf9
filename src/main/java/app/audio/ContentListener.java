package app.audio;

import android.view.View;
import android.widget.TextView;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Fills a dialog's content layout: the shortcut preview and the text shown with it. Kind 17 is
 * the notification summary's "choose apps" action: a sheet of the launchable apps, each with a
 * switch that adds it to the summary or removes it.
 */
public class ContentListener implements Function1<View, Unit>, Function2<Object, Object, Unit> {
    public final ShortcutPreview preview;
    public final CharSequence text;
    public final int kind;
    public final SettingsHost host;
    public final SheetBuilder sheet;

    /**
     * Preview form: kind is 0 and host and sheet stay null, so the two-argument invoke cannot run
     * on it.
     */
    public ContentListener(ShortcutPreview preview, CharSequence text) {
        this.preview = preview;
        this.text = text;
        this.kind = 0;
        this.host = null;
        this.sheet = null;
    }

    /**
     * Sheet form: preview and text are null; the two-argument invoke needs this form.
     */
    public ContentListener(int kind, SettingsHost host, SheetBuilder sheet) {
        this.preview = null;
        this.text = null;
        this.kind = kind;
        this.host = host;
        this.sheet = sheet;
    }

    @Override
    public Unit invoke(Object dialog, Object continuation) {
        // Read once, before the sheet opens; every switch writes to this same object.
        SelectedApps selected = host.appState.config;
        DialogPresenter.showSheet(sheet.context, (SheetBuilder apps) -> {
            PackageManager packageManager = apps.context.getPackageManager();
            apps.setTitle(apps.context.getText(dralalio.launcher.R.string.notification_summary_choose_apps), null);
            // Only activities a launcher lists: ACTION_MAIN with CATEGORY_LAUNCHER.
            Intent launchable = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            // One switch per launcher activity, so an app with two such activities gets two
            // switches for the same package.
            for (ResolveInfo info : packageManager.queryIntentActivities(launchable, 0)) {
                String packageName = info.activityInfo.packageName;
                // packageName is captured per activity, so each switch toggles its own app.
                Function3<SheetTile, View, Boolean, Object> onToggle = (tile, view, checked) -> {
                    selected.set(packageName, checked);
                    return Unit.INSTANCE;
                };
                // The switch starts on when the package is already among the selected entries.
                DialogBuilders.addSwitchTile(apps, packageName, info.loadLabel(packageManager), null, null,
                        onToggle, selected.entries.containsKey(packageName), 0);
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    /**
     * Sets the text on the content view, which must be a TextView.
     */
    @Override
    public Unit invoke(View view) {
        ((TextView) view).setText(text);
        return Unit.INSTANCE;
    }
}
