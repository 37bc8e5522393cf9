package app.audio;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.util.SparseArray;

import dralalio.launcher.backup.widgets.WidgetRestorer;

/**
 * The widget hosting of the home screen: the host and the restorer of the widgets, the device's widget manager (null
 * where the device has none) and the provider infos seen so far by widget id.
 */
public final class DefaultWidgetState implements WidgetState {
    /**
     * Keyed by widget id; SparseArray keeps int keys without boxing them.
     */
    public final SparseArray<WidgetProviderInfo> providerInfos = new SparseArray<>();
    public final Context context;
    public final WidgetRestorer widgetRestorer;
    public final AppWidgetManager appWidgetManager;
    /** Whether widget views are created in a wrapper of the holder's context instead of the app's. */
    public boolean wrapContext;

    public DefaultWidgetState(Context context, WidgetRestorer widgetRestorer) {
        this.context = context;
        this.widgetRestorer = widgetRestorer;
        // getInstance gives null on a device without the widget service, which getWidgetHost
        // checks for.
        this.appWidgetManager = AppWidgetManager.getInstance(context);
    }

    /** The widget host, or null where the device has no widget service. */
    public LauncherWidgetHost getWidgetHost() {
        // The restorer's host is handed out only while a widget manager exists.
        return appWidgetManager == null ? null : widgetRestorer.widgetHost;
    }

    /** Shows the item in the content and makes it the holder's item. */
    public static void bindContent(WidgetContent content, WidgetItemInfo item, WidgetViewHolder holder) {
        // The holder gets the item first, so content.bind already sees it set.
        holder.widgetItem = item;
        content.bind(item, holder);
    }
}
