package dralalio.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.app.Notification;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.SharedPreferences;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import app.audio.LauncherWidgetHost;
import app.audio.NetworkClient;
import app.audio.SuggestionServer;
import b.PricingServer;
import b.PricingService;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.ui.HomeActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Starts the launcher in its host (Robolectric with native graphics) and performs the steps given in the
 * system property "steps", separated by ";;": "tap:TEXT_OR_ID" ("tap:ID/TEXT": the TEXT inside the view ID),
 * "hold:TEXT_OR_ID" (long-press), "drag:TEXT_OR_ID:DX"
 * (a finger moved DX pixels sideways from the view's middle; a view is also found by its type's name), "type:TEXT",
 * "back", and the host's own input: "install:PKG:Label" (an app with a launcher activity), "remove:PKG",
 * "notify:PKG:Title" (a notification of the app, which the notification listener holds),
 * "provider:PKG:Label[:refuse]" (an app with a widget; a system screen asked for a result is backed out of). After the start and
 * after each step it writes target/screens/NN.png and prints the texts shown. Not a test: run it through
 * tools/start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp", shadows = HostLauncherApps.class)
public class StartHost {
    /**
     * The activity the steps act on; it changes as steps start or finish activities.
     */
    private Activity activity;
    /**
     * The activities under the current one, newest on top; one is popped when the current one
     * finishes.
     */
    private final java.util.ArrayDeque<Activity> earlier = new java.util.ArrayDeque<>();
    /** The last activity made of each class: an activity that is made again (a new theme) goes on in it. */
    private final java.util.Map<Class<?>, Activity> made = new java.util.HashMap<>();
    /**
     * Gives each posted notification its own id: 1, 2, 3 and so on.
     */
    private int notified;

    @Test
    public void start() throws Exception {
        // The stand-in servers of stubs/ run on this machine while the app does; their settings point at them.
        PricingServer pricing = PricingServer.start(0);
        // The settings store the port each server reports, whatever port it took.
        SuggestionServer suggestions = SuggestionServer.start(0);
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit()
                .putInt(PricingService.PORT_KEY, pricing.getPort())
                .putInt(NetworkClient.PORT_KEY, suggestions.getPort()).commit();
        online();
        // Registered before HomeActivity is built, so its own creation is recorded in made too.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity made, Bundle state) { StartHost.this.made.put(made.getClass(), made); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        new File("target/screens").mkdirs();
        // Numbers the screens: 00.png for the start, 01.png after the first step; past 99 the
        // names grow a digit.
        int n = 0;
        show(n++, "start");
        // An empty property splits to one empty step, which is skipped: only the start screen is
        // written.
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";;")) {
            if (step.trim().isEmpty()) continue;
            perform(step.trim());
            show(n++, step.trim());
        }
    }

    private void perform(String step) {
        // The last root is the topmost window, so a dialog or popup over the activity gets the
        // step.
        View top = top();
        if (step.equals("back")) {
            // A full press, down then up; a view that acts on the release would ignore a lone
            // down.
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (step.startsWith("tap:")) {
            // Only tap accepts the "ID/TEXT" form; hold and drag look up the whole key.
            View v = within(top, step.substring(4));
            if (v == null) throw new IllegalArgumentException("nothing shows " + step.substring(4));
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            // Focus comes first so that a later "type:" step finds this field focused.
            v.requestFocus();
            v.performClick();
        } else if (step.startsWith("hold:")) {
            View v = find(top, step.substring(5));
            if (v == null) throw new IllegalArgumentException("nothing shows " + step.substring(5));
            while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performLongClick();
        } else if (step.startsWith("drag:")) {
            // A finger down on the middle of the view, moved DX pixels sideways in steps, and lifted.
            int colon = step.lastIndexOf(':');
            View v = find(top, step.substring(5, colon));
            if (v == null) throw new IllegalArgumentException("nothing shows " + step.substring(5, colon));
            int[] at = new int[2];
            v.getLocationInWindow(at);
            // A view at (100, 200) sized 80 x 40 is pressed at (140, 220).
            float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f, dx = Float.parseFloat(step.substring(colon + 1));
            long down = SystemClock.uptimeMillis();
            // Twelve events 20 ms apart: down at i = 0, moves at 1..10, up at 11. With DX 100 each
            // move adds 10 px, and the up stays at the full 100.
            for (int i = 0; i <= 11; i++) {
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                MotionEvent event = MotionEvent.obtain(down, down + i * 20L, action, x + dx * Math.min(i, 10) / 10f, y, 0);
                top.dispatchTouchEvent(event);
                event.recycle();
            }
        } else if (step.startsWith("type:")) {
            View focus = top.findFocus();
            // Needs a field focused by an earlier tap; the text is appended, not replacing what is
            // there.
            if (!(focus instanceof EditText)) throw new IllegalStateException("no text field has the focus");
            ((EditText) focus).append(step.substring(5));
        } else if (step.startsWith("provider:")) {
            installProvider(step.substring(9).split(":"));
        } else if (step.startsWith("install:")) {
            // A limit of 2 keeps colons in the label; without a label the package name is used.
            String[] app = step.substring(8).split(":", 2);
            HostLauncherApps.install(app[0], app.length > 1 ? app[1] : app[0]);
        } else if (step.startsWith("notify:")) {
            String[] note = step.substring(7).split(":", 2);
            postNotification(note[0], note.length > 1 ? note[1] : note[0]);
        } else if (step.startsWith("remove:")) {
            HostLauncherApps.remove(step.substring(7));
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
        // Runs the work the step posted before its results are looked for.
        shadowOf(Looper.getMainLooper()).idle();
        // Before follow: the prompt's started intent is taken off here, so follow does not treat
        // it as a system screen opened.
        answerSystemScreen();
        follow();
    }

    /** The host is online as a device usually is: its network is validated, as WorkManager's network constraint asks. */
    private static void online() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities are given to the active network, the one a network constraint checks.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
    }

    /** Posts a notification of the package, titled so, as the system does: to the notification listener, connected first. */
    private void postNotification(String packageName, String title) {
        // The listener is built and connected only when no instance exists; later notifications
        // reuse it.
        if (NotificationListener.instance == null) {
            Robolectric.buildService(NotificationListener.class).create().get().onListenerConnected();
        }
        Notification notification = new Notification.Builder(activity, "host").setContentTitle(title)
                .setSmallIcon(android.R.drawable.sym_def_app_icon).build();
        shadowOf(NotificationListener.instance).addActiveNotification(packageName, ++notified, notification);
    }

    /** Goes on in the activity that the step started, or back to the one before when the step finished this one. */
    @SuppressWarnings("unchecked")
    private void follow() {
        // Takes one started intent; only one activity a step is followed.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() != null
                && !next.getComponent().getPackageName().equals(activity.getPackageName())) {
            // Another app's activity: the host has none of its code, so the launcher's screen stays.
            System.out.println("-- started another app: " + next.getComponent().flattenToShortString());
        } else if (next != null && next.getComponent() == null) {
            System.out.println("-- opened a system screen: " + next.getAction() + " " + next.getDataString());
        } else if (next != null && next.getComponent() != null) {
            try {
                Class<? extends Activity> type =
                        (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                // Pushed before building, so finishing the new activity returns to this one.
                earlier.push(activity);
                activity = Robolectric.buildActivity(type, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        } else if (activity.isFinishing() && !earlier.isEmpty()) {
            // Hidden so roots() leaves the finished activity's window out.
            activity.getWindow().getDecorView().setVisibility(View.GONE);
            activity = earlier.pop();
        }
        settle();
        // An activity made again, as for a new theme, destroys the old instance; the steps go on
        // in the newest one of its class.
        if (activity.isDestroyed() && made.get(activity.getClass()) != activity) {
            activity = made.get(activity.getClass());
            settle();
        }
    }

    /** Lets work in the background (database, network) come back to the screen for a moment before it is drawn. */
    private static void settle() {
        // 20 rounds of 50 ms, about one second of real time; the last idle runs what came back
        // during the final sleep.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Keeps the interrupt for the caller and stops waiting early.
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view that find gives for key, or for "ID/X" the view X inside the view of id ID (e.g. a search result). */
    private View within(View top, String key) {
        int slash = key.indexOf('/');
        // Only slash > 0 splits, so a key starting with "/" is looked up whole.
        View scope = slash > 0 ? find(top, key.substring(0, slash)) : null;
        // With no view of that id, the whole key, slash and all, is looked up instead.
        return scope == null ? find(top, key) : find(scope, key.substring(slash + 1));
    }

    private View find(View v, String key) {
        // A hidden view is skipped with all its children.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Text is matched first, then the class's simple name, then the id's name; the first match
        // depth-first wins.
        if (v instanceof TextView && key.contentEquals(((TextView) v).getText())) return v;
        if (v.getClass().getSimpleName().equals(key)) return v;
        // Ids without a resource name make getResourceEntryName throw, which is caught below.
        if (v.getId() != View.NO_ID && v.getId() > 0) {
            try {
                if (key.equals(v.getResources().getResourceEntryName(v.getId()))) return v;
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), key);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The root views of the shown windows, the activity's first, then dialogs and popups. */
    @SuppressWarnings("unchecked")
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            // Windows are taken in the order WindowManagerGlobal holds them, so later ones count
            // as on top.
            for (View v : (List<View>) views.get(instance)) {
                if (v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE && !otherActivityWindow(v)) roots.add(v);
            }
        } catch (ReflectiveOperationException e) {
            // Without the reflective list, only the current activity's window is shown.
            roots.clear();
        }
        // The current activity's window first: the windows of activities under it are not shown.
        int current = roots.indexOf(activity.getWindow().getDecorView());
        // Drops the windows before the current activity's; when it is not in the list (-1) none
        // are dropped.
        if (current > 0) roots.subList(0, current).clear();
        if (roots.isEmpty()) roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    /** Whether the window is another activity's than the current one (an activity made again after it finished). */
    private boolean otherActivityWindow(View root) {
        for (Activity other : made.values()) {
            // peekDecorView creates no window content, where getDecorView would.
            if (other != activity && other.getWindow() != null && other.getWindow().peekDecorView() == root) return true;
        }
        return false;
    }

    private View top() {
        List<View> roots = roots();
        return roots.get(roots.size() - 1);
    }

    private void show(int n, String step) throws Exception {
        List<View> roots = roots();
        // The first root sets the picture's size; each later window is centred on it.
        View base = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < roots.size(); i++) {
            View root = roots.get(i);
            canvas.save();
            if (i > 0) {
                // A half-dark wash (alpha 128 of 255) before each later window, so two dialogs
                // darken twice.
                canvas.drawColor(Color.argb(128, 0, 0, 0));
                // A 300 x 200 dialog on a 360 x 640 base is drawn at (30, 220).
                canvas.translate((base.getWidth() - root.getWidth()) / 2f, (base.getHeight() - root.getHeight()) / 2f);
            }
            root.draw(canvas);
            canvas.restore();
        }
        String file = String.format("target/screens/%02d.png", n);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless; the quality 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + step + " -> " + file);
        for (View root : roots) printTexts(root);
    }

    private void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        // The host draws no widget content: a hosted widget says whose it is and its size in dp.
        if (v instanceof AppWidgetHostView && ((AppWidgetHostView) v).getAppWidgetInfo() != null) {
            AppWidgetProviderInfo widget = ((AppWidgetHostView) v).getAppWidgetInfo();
            float density = v.getResources().getDisplayMetrics().density;
            System.out.println("  [widget " + widget.loadLabel(v.getContext().getPackageManager()) + ", "
                    + Math.round(v.getWidth() / density) + " x " + Math.round(v.getHeight() / density) + " dp]");
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.getText().length() > 0) System.out.println("  " + t.getText());
            else if (t.getHint() != null) System.out.println("  [" + t.getHint() + "]");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
        }
    }

    /**
     * Installs an app PKG that offers a widget, PKG.Widget labelled Label, as the system does: LauncherApps tells of it.
     * The launcher may bind widgets, unless the step ends in ":refuse": then it must ask the system, and the user refuses.
     */
    private void installProvider(String[] step) {
        // step[1], the label, is required; "provider:PKG" alone fails here.
        ApplicationInfo app = HostLauncherApps.installPackage(step[0], step[1]);
        AppWidgetProviderInfo widget = new AppWidgetProviderInfo();
        widget.provider = new ComponentName(step[0], step[0] + ".Widget");
        widget.providerInfo = new ActivityInfo();
        widget.providerInfo.packageName = step[0];
        widget.providerInfo.name = widget.provider.getClassName();
        widget.providerInfo.nonLocalizedLabel = step[1];
        widget.providerInfo.applicationInfo = app;
        AppWidgetManager widgets = AppWidgetManager.getInstance(activity);
        shadowOf(widgets).addInstalledProvider(widget);
        // Binding is refused only when the third part is exactly "refuse".
        shadowOf(widgets).setAllowedToBindAppWidgets(!(step.length > 2 && step[2].equals("refuse")));
        // Robolectric's widget host allocates one fixed id, where a device gives each widget its own: here each provider.
        shadowOf((AppWidgetHost) KoinJavaComponent.get(LauncherWidgetHost.class))
                .setAppWidgetIdToAllocate(widgets.getInstalledProviders().size());
        // Notified last, so the launcher sees the provider when it looks.
        shadowOf(activity.getSystemService(LauncherApps.class)).notifyPackageAdded(step[0]);
    }

    /**
     * A system screen that the step asked a result of (the bind request of a widget): the user backs out of it. A
     * permission prompt: the user denies it.
     */
    private void answerSystemScreen() {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Only implicit intents count as system screens; a result asked of the app's own
        // activities is left for follow.
        if (request != null && request.requestCode >= 0 && request.intent.getComponent() == null) {
            shadowOf(activity).getNextStartedActivity(); // answered here: the steps go on in the app
            // The permission names extra is what marks the request as a permission prompt.
            String[] asked = request.intent.getStringArrayExtra(PERMISSION_NAMES);
            if (asked == null) {
                shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
            } else {
                System.out.println("-- permission prompt, denied: " + String.join(", ", asked));
                answerPermissionPrompt(activity, request.intent, PackageManager.PERMISSION_DENIED);
            }
        }
    }

    /** Answers the system's permission prompt that the activity started, as the system does: each permission so. */
    public static void answerPermissionPrompt(Activity activity, Intent prompt, int answer) {
        String[] asked = prompt.getStringArrayExtra(PERMISSION_NAMES);
        // One answer per permission asked, all the same; an intent without the names extra fails
        // here.
        int[] answers = new int[asked.length];
        java.util.Arrays.fill(answers, answer);
        // RESULT_OK with both extras, the shape in which a permission result comes back.
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK,
                new Intent().putExtra(PERMISSION_NAMES, asked).putExtra(PERMISSION_RESULTS, answers));
    }

    /** The extras of the system's permission prompt: the permissions asked for, and the user's answers. */
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
}
