/*
 * Links the launcher to the Sesame frontend library and turns Sesame shortcuts into cached
 * launcher items. refreshIntegration decides whether integration should be on, using the lifecycle
 * observer's active flag, the status provider's current spec and the permission-prompt preference.
 * It calls SesameFrontend.init or disconnect only when that decision changes. Sesame's onConnect
 * and onDisconnect callbacks keep the connected flag, which canConnect combines with the same
 * enabled checks. wrapShortcut keeps one item per shortcut id in an LRU cache, which is emptied
 * when the system-state or icon-shape preference changes.
 */
package app.audio;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.LruCache;

import dralalio.launcher.savesystem.Database;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.reflect.KProperty;

import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameInitOnComplete;
import ninja.sesame.lib.bridge.v1.SesameShortcut;

public final class SesameIntegration implements SesameInitOnComplete, TimeSource, SharedPreferences.OnSharedPreferenceChangeListener, ShortcutOwner {
    /**
     * Property references for the two preference delegates, in field order. Index 1 is
     * hasSeenPermissionPrompt.
     */
    public static final KProperty[] delegatedProperties;
    public static final SesameIntegrationCompanion Companion = new SesameIntegrationCompanion();
    public final CallbackHandler callbackHandler;
    public final Context context;
    public final ShortcutConfig config;
    /**
     * Set only by the Sesame onConnect and onDisconnect callbacks.
     */
    public boolean connected;
    public final ConnectionObserver connectionListener;
    public final IconLoader iconLoader;
    public final StyleErrorHandler iconCache;
    public final AtomicInteger idCounter;
    /**
     * Last decision applied by refreshIntegration. Comparing against it makes init and disconnect
     * run only on transitions.
     */
    public boolean integrationEnabled;
    public final ExecutorService executor;
    public final PreferenceDelegate hasSeenPermissionPrompt;
    public final Lifecycle launcherPrefs;
    public final StyleDispatcher statusProvider;
    public final ServiceBinding shortcutCache;
    public final Database shortcutDatabase;
    public final SharedPreferences preferences;
    public final PreferenceDelegate promotionDismissed;
    public final LauncherSettings settings;

    static {
        PropertyReferenceImpl promotionProperty = new PropertyReferenceImpl(SesameIntegration.class, "promotionDismissed", "getPromotionDismissed()Z");
        TypeRef.INSTANCE.getClass();
        delegatedProperties = new KProperty[]{promotionProperty, new PropertyReferenceImpl(SesameIntegration.class, "hasSeenPermissionPrompt", "getHasSeenPermissionPrompt()Z")};
    }

    public SesameIntegration(androidx.lifecycle.Lifecycle lifecycleManager, LauncherSettings settings, Lifecycle launcherPrefs, Database shortcutDatabase, CallbackHandler callbackHandler, Context context, StyleDispatcher statusProvider, StyleErrorHandler iconCache, SharedPreferences preferences, ShortcutConfig config) {
        this.settings = settings;
        this.launcherPrefs = launcherPrefs;
        this.shortcutDatabase = shortcutDatabase;
        this.callbackHandler = callbackHandler;
        this.context = context;
        this.statusProvider = statusProvider;
        this.iconCache = iconCache;
        this.preferences = preferences;
        this.config = config;
        // Both flags are stored in the given SharedPreferences and default to false until written.
        this.promotionDismissed = PreferenceDelegates.booleanPreference(preferences, "dralalio.launcher.key.SESAME_PROMOTION_DISMISSED", false);
        this.hasSeenPermissionPrompt = PreferenceDelegates.booleanPreference(preferences, "dralalio.launcher.key.SESAME_PERMISSION_SEEN", false);
        // A single worker thread, so icon loads queued through IconLoader run one at a time.
        this.executor = Executors.newFixedThreadPool(1);
        this.iconLoader = new IconLoader(this.executor);
        this.connectionListener = new ConnectionObserver(this);
        // getValue yields the LruCache, keyed by shortcut id, that wrapShortcut reads and writes.
        this.shortcutCache = new ServiceBinding(new LazyValueProvider(2));
        this.idCounter = new AtomicInteger(0);
        SettingsBinding.bindSettings(statusProvider, this);
        lifecycleManager.addObserver(this.connectionListener);
        // Lets this instance hear the system-state and icon-shape keys so it can empty the
        // shortcut cache.
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    public final boolean isIntegrationActive() {
        // Unlike canConnect, this does not need the connected flag. It asks Sesame's own
        // integration state instead.
        return this.integrationEnabled && ((StyleDispatcherImpl) this.statusProvider).currentSpec().enabled && SesameFrontend.getIntegrationState(this.context);
    }

    public final boolean isSesameReady() {
        return canConnect() && SesameFrontend.getIntegrationState(this.context);
    }

    public final SesameShortcutItem wrapShortcut(SesameShortcut sesameShortcut) {
        String id = sesameShortcut.id;
        // Shortcuts without an id are neither wrapped nor cached, and the caller gets null.
        if (id == null) {
            return null;
        }
        ServiceBinding serviceBinding = this.shortcutCache;
        SesameShortcutItem cached = (SesameShortcutItem) ((LruCache) serviceBinding.getValue()).get(id);
        if (cached != null) {
            return cached;
        }
        // incrementAndGet gives ids starting at 1: the first new item gets 1 and the next gets 2.
        // A cache hit reuses the earlier item and its id.
        SesameShortcutItem created = new SesameShortcutItem(sesameShortcut, this.idCounter.incrementAndGet(), this, this.config.primarySource, this.config.secondarySource);
        ((LruCache) serviceBinding.getValue()).put(sesameShortcut.id, created);
        return created;
    }

    @Override
    public final void onConnect() {
        AppLogger.INSTANCE.log("onConnect");
        this.connected = true;
    }

    @Override
    public final void onDisconnect() {
        AppLogger.INSTANCE.log("onDisconnect");
        this.connected = false;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Evicting everything forces items to be rebuilt on the next wrapShortcut call, after
        // either of these two settings changes.
        if (ObjectUtils.areEqual(key, "dralalio.launcher.key.SYSTEM_STATE") || ObjectUtils.areEqual(key, "dralalio.launcher.key.ADAPTIVE_ICON_SHAPE_PATH")) {
            ((LruCache) this.shortcutCache.getValue()).evictAll();
        }
    }

    @Override
    public final void onChange(ChangeEvent change) {
        // Each change event re-evaluates whether integration should be on.
        refreshIntegration();
    }

    public final void setHasSeenPermissionPrompt(boolean seen) {
        this.hasSeenPermissionPrompt.setValue(Boolean.valueOf(seen));
    }

    public final boolean canConnect() {
        return this.integrationEnabled && this.connected && ((StyleDispatcherImpl) this.statusProvider).currentSpec().enabled;
    }

    public final void refreshIntegration() {
        boolean shouldEnable;
        // Enabling needs all three: the lifecycle observer is active, the current spec is enabled,
        // and the permission prompt has been seen. For example, if the prompt has not been seen,
        // the result is false even when active.
        if (this.connectionListener.active && ((StyleDispatcherImpl) this.statusProvider).currentSpec().enabled) {
            shouldEnable = true;
            KProperty property = delegatedProperties[1];
            if (!((Boolean) this.hasSeenPermissionPrompt.getValue()).booleanValue()) {
                shouldEnable = false;
            }
        } else {
            shouldEnable = false;
        }
        // If nothing changed, return without calling Sesame, so repeated refreshes do not re-init
        // or re-disconnect.
        if (shouldEnable == this.integrationEnabled) {
            return;
        }
        this.integrationEnabled = shouldEnable;
        if (shouldEnable) {
            // This instance is passed as the completion listener. The connected flag flips later,
            // in onConnect.
            SesameFrontend.init(this.context, this);
            return;
        }
        SesameFrontend.disconnect(this.context);
    }
}
