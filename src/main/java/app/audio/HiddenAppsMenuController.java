/*
 * Opens the hidden-apps sheet from a menu. openHiddenApps posts a sheet request through a
 * pending-flagged event, puts the given root in the sheet controller and logs the action. Only
 * deferredHolder, sheetHolder and logger are read here. The other five fields are only stored.
 */
package app.audio;

public final class HiddenAppsMenuController {
    public final MenuHost host;
    public final Lifecycle settings;
    public final LauncherState state;
    public final ConnectionState launcher;
    public final DeferredHolder deferredHolder;
    public final ServiceBinding sheetHolder;
    public final ContactSource logger;
    public final MenuCallbacks callbacks;

    public HiddenAppsMenuController(MenuHost host, Lifecycle settings, LauncherState state, ConnectionState launcher, DeferredHolder deferredHolder, ServiceBinding sheetHolder, ContactSource logger, MenuCallbacks callbacks) {
        this.host = host;
        this.settings = settings;
        this.state = state;
        this.launcher = launcher;
        this.deferredHolder = deferredHolder;
        this.sheetHolder = sheetHolder;
        this.logger = logger;
        this.callbacks = callbacks;
    }

    public final void openHiddenApps(SheetContent root) {
        // deferredHolder must really be a Deferred, since its event field is read directly.
        Deferred deferred = (Deferred) deferredHolder;
        SheetRequest request = new SheetRequest(1);
        SingleLiveEvent event = deferred.event;
        // pending is set before setValue, so the flag is already true when the request is
        // delivered.
        event.pending.set(true);
        event.setValue(request);
        ((SheetController) sheetHolder.getValue()).setContent(root);
        Hashing.logEvent(logger, "menu_open_hidden_apps");
    }
}
