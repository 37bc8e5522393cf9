package app.audio;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.util.SparseArray;

/** The launcher's AppWidgetHost: the widget views it made by widget id, and whether it listens for updates. */
public final class LauncherWidgetHost extends AppWidgetHost {
    /** The id the launcher's widgets are hosted under. */
    public static final int HOST_ID = 1024;

    public final SparseArray<WidgetContent> views = new SparseArray<>();
    public boolean isListening;

    public LauncherWidgetHost(Context context, int hostId) {
        super(context, hostId);
    }

    @Override
    protected AppWidgetHostView onCreateView(Context context, int appWidgetId, AppWidgetProviderInfo appWidget) {
        // Each created view is kept by its widget id; a second view for the same id replaces the
        // first.
        WidgetHostView view = new WidgetHostView(context);
        views.put(appWidgetId, view);
        return view;
    }

    @Override
    public void startListening() {
        super.startListening();
        // Set only after the call above returns; if it throws, the flag keeps its old value.
        isListening = true;
    }

    @Override
    public void stopListening() {
        super.stopListening();
        isListening = false;
    }

    /** Releases the widget id and forgets its view. */
    public void deleteWidgetId(int appWidgetId) {
        // Removing an id that has no view leaves the map as it was.
        views.remove(appWidgetId);
        deleteAppWidgetId(appWidgetId);
    }
}
