package dralalio.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLauncherApps;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host's LauncherApps service, as a device has it where Robolectric's leaves it out: the launcher activities are
 * the installed MAIN/LAUNCHER activities (besides those added to it), and an app's main activity starts as a new task
 * from the given bounds; an activity that is not installed fails. The host installs and removes apps through it.
 */
@Implements(LauncherApps.class)
public class HostLauncherApps extends ShadowLauncherApps {
    @Implementation
    @Override
    protected List<LauncherActivityInfo> getActivityList(String packageName, UserHandle user) {
        // A copy, so the activities added through the shadow stay listed and its own list is not
        // changed by the additions below.
        List<LauncherActivityInfo> list = new ArrayList<>(super.getActivityList(packageName, user));
        Context context = RuntimeEnvironment.getApplication();
        // A null package leaves the intent unrestricted, so the query lists the launcher
        // activities of every installed app.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        // MATCH_ALL keeps the query from filtering out any matching activity.
        for (ResolveInfo resolved : context.getPackageManager().queryIntentActivities(main, PackageManager.MATCH_ALL)) {
            // Reports each app as not loading and fully loaded (progress 1), as an installed app
            // is.
            LauncherActivityInfoInternal internal = new LauncherActivityInfoInternal(resolved.activityInfo,
                    new IncrementalStatesInfo(false, 1f, 0L), user);
            // LauncherActivityInfo has no public constructor; reflection builds it over the
            // internal info.
            list.add(ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                    ClassParameter.from(Context.class, context),
                    ClassParameter.from(LauncherActivityInfoInternal.class, internal)));
        }
        return list;
    }

    @Implementation
    protected void startMainActivity(ComponentName component, UserHandle user, Rect sourceBounds, Bundle opts) {
        // NEW_TASK is required because the start comes from the application context, not an
        // activity.
        Intent intent = new Intent(Intent.ACTION_MAIN).setComponent(component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setSourceBounds(sourceBounds);
        Context context = RuntimeEnvironment.getApplication();
        // Resolving first makes an uninstalled component fail with ActivityNotFoundException, as
        // on a device.
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            throw new ActivityNotFoundException("No activity " + component);
        }
        context.startActivity(intent, opts);
    }

    /** Installs an app with one launcher activity, PKG.Main, as the system does: LauncherApps tells of it. */
    public static void install(String packageName, String label) {
        Context context = RuntimeEnvironment.getApplication();
        installPackage(packageName, label);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        // The label goes on the activity itself, which is what the launcher activity list shows.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(main).nonLocalizedLabel = label;
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Without this filter the MAIN/LAUNCHER query in getActivityList would not find the
        // activity.
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, launcher);
        // Notified last, so a listener that queries at once already sees the new activity.
        shadowOf(context.getSystemService(LauncherApps.class)).notifyPackageAdded(packageName);
    }

    /** Installs the package PKG labelled Label, with no components yet; its application info. */
    public static ApplicationInfo installPackage(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // The application info is returned so a caller can hang components on it, as
        // installProvider does.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return info.applicationInfo;
    }

    /** Uninstalls the app, as the system does: LauncherApps tells of it. */
    public static void remove(String packageName) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).deletePackage(packageName);
        // Deleted before the notice, so a listener that queries again no longer finds the package.
        shadowOf(context.getSystemService(LauncherApps.class)).notifyPackageRemoved(packageName);
    }
}
