/*
 * Wraps one stored shortcut record as a launchable item. The constructor copies the record's
 * fields, picks an icon, and parses its newline-separated intent URIs once into an Intent array.
 * Bits of flags decide visibility, new-task and no-history behaviour, and actionType selects the
 * route in execute: platform shortcut start, activity intents, the Sesame bridge, a widget handler
 * or a VIEW URI. Most routes record the launch through the handler's recordLaunch, while failures
 * are reported, logged with an event posted, or handed to a coroutine task. The launch method
 * skips that switch and delegates to the injected executor.
 */
package app.audio;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.UserHandle;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.shortcut.NougatShortcutOpException;
import dralalio.launcher.util.SwitchCaseException;
import dralalio.launcher.util.exception.ActivityLaunchFailedException;

import java.net.URISyntaxException;
import java.util.ArrayList;

import ninja.sesame.lib.bridge.v1.SesameFrontend;

public class ShortcutLaunchAction extends ResultHolder {
    public final ShortcutExecutor executor;
    public final String dataUri;
    public final String intentsText;
    public final Intent[] intents;
    public final String title;
    public final int actionType;
    public final int flags;
    /**
     * Boxed Long, so it may be null; passed unchanged to getRowId and toParcel.
     */
    public final Long rowId;
    /**
     * These three are constant true, so isEnabled, isPinnable and isShownInSearch give the same
     * answer for every shortcut.
     */
    public final boolean enabled = true;
    public final boolean pinnable = true;
    public final boolean showInSearch = true;
    public final String shortcutId;
    public final long serial;

    public ShortcutLaunchAction(final ShortcutEntity shortcut, final AppHost host, final ShortcutExecutor executor, final DefaultAssets defaultAssets) {
        // Action type 3 gets the shared default shortcut icon and a null icon color; every other
        // type gets a TitleIcon built from the title, plus the record's color.
        super(new PackageUserKey(shortcut.getPackageName(), host.userManager.getUserForSerial(shortcut.getUserSerial())), new ItemRef(shortcut.getId(), 2), shortcut.getLabel(), shortcut.getCategory(), shortcut.getActionType() == 3 ? (ItemIcon) defaultAssets.shortcutIcon : (ItemIcon) new TitleIcon(shortcut.getTitle()), shortcut.getActionType() == 3 ? null : shortcut.getIconColor(), host);
        this.executor = executor;
        this.dataUri = shortcut.getDataUri();
        this.intentsText = shortcut.getIntentsText();
        // Empty text skips parsing and leaves an empty array, which case 2 of execute reports as
        // no intent found.
        if (shortcut.getIntentsText().length() > 0) {
            Iterable lines = TextUtil.split(this.intentsText, new String[]{"\n"});
            ArrayList<Intent> parsed = new ArrayList<>();
            int index = 0;
            for (Object line : lines) {
                Intent intent;
                try {
                    // A line that fails to parse is dropped, but index still advances, so if the
                    // first line is bad no surviving intent receives FLAG_ACTIVITY_NEW_TASK.
                    intent = Intent.parseUri((String) line, 0);
                    // only the first line of the list starts a new task
                    if (index == 0) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                } catch (URISyntaxException e) {
                    intent = null;
                }
                if (intent != null) {
                    parsed.add(intent);
                }
                index++;
            }
            this.intents = parsed.toArray(new Intent[0]);
        } else {
            this.intents = new Intent[0];
        }
        this.title = shortcut.getTitle();
        this.actionType = shortcut.getActionType();
        this.flags = shortcut.getFlags();
        this.rowId = shortcut.getRowId();
        this.shortcutId = shortcut.getShortcutId();
        this.serial = shortcut.getUserSerial();
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final Long getRowId() {
        return this.rowId;
    }

    @Override
    public final boolean isVisible() {
        // Hidden when flags shares any bit with 40; for example, flags 8 gives 8 & 40 = 8, so
        // false, while flags 2 gives 0, so true.
        return (this.flags & 40) == 0;
    }

    @Override
    public final boolean isNewTaskRequired() {
        // Gives the same result as isNewTaskFlag: true exactly when bit 2 of flags is set.
        if (isNewTaskFlag()) {
            return true;
        }
        return false;
    }

    @Override
    public final void pinShortcut(final ShortcutStarter starter, final Rect rect, final Bundle bundle) {
        // Only action types 0 to 2 can be pinned; types 3 and 4 throw before the starter is
        // called.
        if (!isValidActionType()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        starter.startShortcut(key, this.shortcutId, rect, bundle);
    }

    @Override
    public final boolean isShownInSearch() {
        return this.showInSearch;
    }

    public final boolean isNewTaskFlag() {
        return (this.flags & 2) == 2;
    }

    public final ShortcutData toParcel() {
        // Packs the fields the constructor read, plus the item id and position inherited from the
        // superclass, into a ShortcutData.
        return new ShortcutData(this.item.itemId, this.key.packageName, this.shortcutId, this.serial, this.dataUri, this.intentsText, this.labelText, this.category, this.title, this.flags, this.actionType, this.position, this.rowId);
    }

    public final boolean isNoHistory() {
        // 0x200 and 512 are the same value, so this tests that single bit.
        return (this.flags & 0x200) == 512;
    }

    @Override
    public final boolean isValidActionType() {
        return this.actionType == 0 || this.actionType == 1 || this.actionType == 2;
    }

    @Override
    public Object launch(Context context, boolean fromUser, ContinuationBase continuation) {
        // Bypasses the switch in execute; the executor receives this item and the new-task bit.
        return executor.launchShortcut(this, isNewTaskFlag(), fromUser, continuation);
    }

    @Override
    public final void execute(final LaunchHandler handler, final View view, final LaunchOrigin source, final Bundle bundle) {
        // The cast throws ClassCastException for any other LaunchHandler implementation.
        AppLaunchHandler appLaunchHandler = (AppLaunchHandler) handler;
        // A hidden item is handed to a background task, and the method returns before the package
        // is noted as used.
        if (!isVisible()) {
            CoroutineLaunchers.launchDefault(appLaunchHandler.scope, null, 0, new HandlerItemTask(appLaunchHandler, this, null, 24), 3);
            return;
        }
        ((PackageUsageTracker) appLaunchHandler.appUninstaller.packages).notePackage(this.key);
        ErrorReporter errorHandler = appLaunchHandler.errorHandler;
        LauncherScope scope = appLaunchHandler.scope;
        final ItemEventChannel bus = appLaunchHandler.dispatcher;
        final Context context = appLaunchHandler.context;
        final LocationType location = ((LocationProvider) appLaunchHandler.locationProvider.getValue()).currentLocation();
        switch (this.actionType) {
            // Any type outside 0 to 4 throws SwitchCaseException rather than being ignored.
            default: {
                throw new SwitchCaseException(this.actionType);
            }
            case 0: {
                // Without platform shortcut support the failure is reported, and nothing is
                // started or recorded.
                if (!ApiLevel.supportsShortcuts) {
                    errorHandler.report(null, new IllegalStateException("Android version to low"));
                    return;
                }
                try {
                    LauncherServices launcherServices = appLaunchHandler.launcherServices;
                    final String packageName = key.packageName;
                    final String id = this.shortcutId;
                    // Source bounds for the start call; null when launched without a view.
                    final Rect rect = view != null ? ViewBounds.getBoundsOnScreen(view) : null;
                    ActivityOptions options;
                    if (view != null) {
                        final int width = view.getMeasuredWidth();
                        final int height = view.getMeasuredHeight();
                        int startX;
                        int startY;
                        int startWidth;
                        int startHeight;
                        // Scale-up starts from the centered square whose side is the smaller
                        // dimension; a 200 by 100 view gives startX 50, startY 0 and a 100 by 100
                        // square.
                        if (width >= height) {
                            startX = (width - height) / 2;
                            startY = 0;
                            startWidth = height;
                            startHeight = height;
                        } else {
                            startX = 0;
                            startY = (height - width) / 2;
                            startWidth = width;
                            startHeight = width;
                        }
                        options = ActivityOptions.makeScaleUpAnimation(view, startX, startY, startWidth, startHeight);
                    } else {
                        // Without a view, a slide animation from the app's resources is used
                        // instead.
                        options = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_bottom, R.anim.slide_out_top);
                    }
                    final Bundle optionsBundle = ActivityUtil.toBundle(options);
                    final UserHandle keyUser = this.key.user;
                    // A key with no user falls back to the handler's current user.
                    final UserHandle user = keyUser == null ? appLaunchHandler.userManager.currentUser : keyUser;
                    ((LauncherServicesImpl) launcherServices).shortcutLauncher.startShortcut(packageName, id, rect, optionsBundle, user);
                    // Recorded only after startShortcut returns; a NougatShortcutOpException skips
                    // the recording and schedules an error task carrying the exception.
                    appLaunchHandler.recordLaunch(location, this, source, 0);
                    return;
                } catch (NougatShortcutOpException e) {
                    CoroutineLaunchers.launchDefault(scope, null, 0, new HandlerItemErrorTask(appLaunchHandler, this, e, null, 26), 3);
                    return;
                }
            }
            case 1: {
                try {
                    // A single intent uses startActivity; any other count goes to startActivities,
                    // which starts the intents as one stack.
                    if (this.intents.length == 1) {
                        context.startActivity(this.intents[0], bundle);
                    } else {
                        context.startActivities(this.intents, bundle);
                    }
                    appLaunchHandler.recordLaunch(location, this, source, 0);
                    return;
                } catch (SecurityException e) {
                    // Only a lone implicit CALL intent can take the permission path, and it is
                    // scheduled as a task only when CALL_PHONE is not granted and the device
                    // reports telephony; otherwise it falls through to logging.
                    if (this.intents.length == 1) {
                        final Intent intent = this.intents[0];
                        final PermissionHelper permissionHelper = appLaunchHandler.permissionHelper;
                        // a direct call without CALL_PHONE permission: ask for it instead of failing
                        if (!ApiLevel.skipsCallPermissionPrompt && ApiLevel.hasRuntimePermissions && intent.getComponent() == null && ObjectUtils.areEqual(intent.getAction(), "android.intent.action.CALL")) {
                            final PermissionHelperImpl permissions = (PermissionHelperImpl) permissionHelper;
                            if (!permissions.hasPermission("android.permission.CALL_PHONE") && permissions.context.getPackageManager().hasSystemFeature("android.hardware.telephony")) {
                                CoroutineLaunchers.launchDefault(scope, null, 0, new HandlerTask(appLaunchHandler, null, 3), 3);
                                return;
                            }
                        }
                    }
                    ErrorLogger.log(e);
                    // The third argument is true for a SecurityException and false for any other
                    // failure, so the event tells the two apart.
                    EventPoster.post(bus, new ItemEvent(2, this, true));
                    return;
                } catch (Exception e) {
                    ErrorLogger.log(e);
                    EventPoster.post(bus, new ItemEvent(2, this, false));
                    return;
                }
            }
            case 2: {
                if (this.intents.length == 0) {
                    errorHandler.report(null, new RuntimeException("no intent found"));
                    return;
                }
                SesameBridge sesameBridge = appLaunchHandler.sesameBridge;
                // Only the first parsed intent is used; later lines are ignored on this route.
                Intent intent = this.intents[0];
                SesameBridgeImpl bridge = (SesameBridgeImpl) sesameBridge;
                Context bridgeContext = bridge.context;
                // When the bridge is unavailable nothing starts, yet the launch is still recorded
                // below.
                if (bridge.isAvailable()) {
                    SesameFrontend.addPackageAuth(bridgeContext, intent);
                    bridgeContext.startActivity(intent);
                }
                appLaunchHandler.recordLaunch(location, this, source, 0);
                return;
            }
            case 3: {
                WidgetShortcutHandler widgetHandler = appLaunchHandler.widgetHandler;
                // This route needs the view and throws without it; it does not call recordLaunch
                // itself.
                if (view == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                widgetHandler.open(this, appLaunchHandler, source, view);
                return;
            }
            case 4: {
                try {
                    // Builds a VIEW intent from the parsed dataUri; a failed start surfaces as
                    // ActivityLaunchFailedException and is reported, not recorded.
                    ActivityUtil.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(this.dataUri)), context, view);
                    appLaunchHandler.recordLaunch(location, this, source, 0);
                    return;
                } catch (ActivityLaunchFailedException e) {
                    errorHandler.report(null, e);
                    return;
                }
            }
        }
    }

    @Override
    public final boolean isCacheable() {
        // Constant true for every instance.
        return true;
    }

    @Override
    public final String toString() {
        // Label and shortcut id are masked with ***, so only the item reference is printed.
        return "Sii(l=***, i=" + this.item + ", si=***)";
    }

    public final boolean isWidgetType() {
        // True only for type 3, the type routed to the widget handler in execute and given the
        // default icon in the constructor.
        return this.actionType == 3;
    }

    @Override
    public final boolean isPinnable() {
        return this.pinnable;
    }
}
