/*
 * Task whose invoke runs one of 29 branches chosen by the integer kind, each casting the shared
 * payload to the type that branch expects. Some branches look up system services or build objects
 * such as a Paint, a launch Intent, a database helper, a memory cache or a search engine list.
 * Others act for their side effect: finishing an activity, editing preferences, launching a
 * coroutine or running another task, and then return Unit. Two branches decode stored JSON, and
 * any kind outside 0 to 28 yields an error message. Every throwable raised inside invoke is passed
 * through rethrow unchanged.
 */
package app.audio;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import dralalio.launcher.R;
import dralalio.launcher.analytics.KeyEventRevenueMap;
import dralalio.launcher.backend.weather.model.DailyTemperatures;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.notification.batching.BatchedNotificationsActivity;
import dralalio.launcher.ui.HomeActivity;

import androidx.core.content.ContextCompat;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.JsonArray;

public final class ValueProviderFactory implements Task {
    /**
     * Selects the branch of invoke: values 0 to 28 have their own case, and any other value falls
     * to the default message branch.
     */
    public final int kind;
    /**
     * Input for the chosen branch, cast only inside invoke, so a payload of the wrong type fails
     * there with ClassCastException rather than at construction.
     */
    public final Object payload;

    public ValueProviderFactory(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        try {
            int kind = this.kind;
            // Shared by kinds 4 and 27: it holds either the decoded JSON element or the decoded
            // revenue value or error wrapper.
            Object result = null;
            Unit unit = Unit.INSTANCE;
            // Starting values for kind 22, which stays true until a check fails, and kind 4, which
            // stays false unless a JSON array is decoded.
            boolean supported = true;
            boolean isJsonArray = false;
            Object payload = this.payload;
            switch (kind) {
                case 0:
                    return (AlarmManager) ((ContextHolder) payload).context
                            .getSystemService("alarm");
                case 1: {
                    Paint.Style style = (Paint.Style) payload;
                    Paint paint = new Paint();
                    // Anti-aliased paint with round stroke caps, where the payload only chooses
                    // the style.
                    paint.setAntiAlias(true);
                    paint.setStyle(style);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    return paint;
                }
                case 2:
                    return (Viewer) ((ViewWrapper) payload).inner;
                case 3:
                    return (Drawable) payload;
                case 4: {
                    String text = ((QueryProvider) ((SearchHolder) payload).engine).readQuery();
                    // Gives false when no query text is stored, when decoding throws
                    // SerializationException (swallowed, leaving result null), or when the decoded
                    // element is not a JsonArray.
                    if (text != null) {
                        JsonHolder.Companion.getClass();
                        try {
                            result = JsonDecoder.decode(text);
                        } catch (SerializationException e) {
                        }
                        if (result != null) {
                            isJsonArray = result instanceof JsonArray;
                        }
                    }
                    return isJsonArray;
                }
                case 5: {
                    // The intent mirrors a home-screen launch: MAIN action, LAUNCHER category and
                    // the holder's component set explicitly.
                    ProviderHolder holder = (ProviderHolder) payload;
                    // Dereferencing holder here throws NullPointerException at once for a null
                    // payload.
                    holder.getClass();
                    // The flags decide how the launched task is started.
                    return new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER")
                            .setComponent(holder.launcherInfo.component)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                }
                case 6: {
                    Object[] items = (Object[]) payload;
                    return new ObjectArrayWrapper(1, items);
                }
                case 7:
                    return (InputMethodManager) ((ServiceContext) payload)
                            .getSystemService("input_method");
                case 8: {
                    Activity activity = (BatchedNotificationsActivity) payload;
                    // Checking isFinishing first makes a repeated call a no-op instead of a second
                    // finish request.
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                    return unit;
                }
                case 9:
                    return ActivityResultSource.provide((ActivityResultSource) payload);
                case 10:
                    // Stores false under the tip-hiding key, then returns Unit.
                    PreferenceUtils.putFlag((SharedPreferences) payload,
                            "dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_HIDE_ALWAYS", false);
                    return unit;
                case 11:
                    return ((List) payload).iterator();
                case 12:
                    return Collections.singletonList((ListItem) payload);
                case 13:
                    // In SQLite the name ":memory:" asks for a database held only in memory, with
                    // no file behind it.
                    return ((DatabaseFactory) payload).open(":memory:");
                case 14: {
                    DailyTemperatures temperatures = ((DailyWeatherDataPoint) payload).temperatures;
                    // Rebuilds the temperatures with each of the six readings passed through
                    // awaitValue, in the day, min, max, night, evening, morning order they are
                    // read, so this positional call must keep that order.
                    return new DailyTemperatures(AnimationAwaitKt.awaitValue(temperatures.day),
                            AnimationAwaitKt.awaitValue(temperatures.min),
                            AnimationAwaitKt.awaitValue(temperatures.max),
                            AnimationAwaitKt.awaitValue(temperatures.night),
                            AnimationAwaitKt.awaitValue(temperatures.evening),
                            AnimationAwaitKt.awaitValue(temperatures.morning));
                }
                case 15: {
                    SearchEngineFactory factory = ((SearchEngineHolder) payload).factory;
                    // Five fixed entries, each with a short trigger key, a label resource, a URL
                    // template whose %s receives the query, the component of a matching app and
                    // its own DatabaseMigration argument; the last two share the home activity
                    // component, and the list is wrapped with SearchEngineListOptions(12).
                    return CollectionUtils.wrap(CollectionsKt.listOf(new SearchEngineEntry[] {
                            factory.create("yt", R.string.deep_search_youtube,
                                    "https://www.youtube.com/results?search_query=%s",
                                    new ComponentName("com.google.android.youtube",
                                            "com.google.android.youtube.app.honeycomb.Shell$HomeActivity"),
                                    new DatabaseMigration(23)),
                            factory.create("t", R.string.deep_search_google_translate,
                                    "https://translate.google.com/?source=osdd#auto|auto|%s",
                                    new ComponentName("com.google.android.apps.translate",
                                            "com.google.android.apps.translate.TranslateActivity"),
                                    new DatabaseMigration(24)),
                            factory.create("w", R.string.deep_search_wolfram_alpha,
                                    "https://www.wolframalpha.com/input?i=%s",
                                    new ComponentName("com.wolfram.android.alpha",
                                            "com.wolfram.android.alphalibrary.activity.SplashScreenActivity"),
                                    new DatabaseMigration(25)),
                            factory.create("kb", R.string.deep_search_niagara_help,
                                    "https://help.launcher.example/search?query=%s",
                                    new ComponentName("dralalio.launcher", "dralalio.launcher.ui.HomeActivity"),
                                    new DatabaseMigration(26)),
                            factory.create("i", R.string.deep_search_niagara_issues,
                                    "https://feedback.launcher.example/?b=BOARD_ID&q=%s",
                                    new ComponentName("dralalio.launcher", "dralalio.launcher.ui.HomeActivity"),
                                    new DatabaseMigration(27))
                    }), new SearchEngineListOptions(12));
                }
                case 16: {
                    ProFeaturePromptHolder holder = (ProFeaturePromptHolder) payload;
                    // Positional call that sets the label, icon, SEARCH placement and a
                    // PromptCallback carrying the holder, passes null, zero or true for the rest,
                    // and passes the trailing 2494 as given.
                    return ProFeaturePrompt.create(holder.payload, R.string.pro_feature_discovered, null, 0, 0, null, 0,
                            R.drawable.ic_ip_act_niagara_pro, null, null, true, PromptPlacement.SEARCH, 0L,
                            new PromptCallback(3, holder), 2494);
                }
                case 17: {
                    IconBitmapHolder holder = (IconBitmapHolder) payload;
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    byte[] bytes;
                    try {
                        // PNG is lossless, so the quality argument 0 does not shrink the image,
                        // and the bytes are taken only if compress returns without throwing.
                        BitmapLoader.load(holder.bitmap, 0, 3).compress(Bitmap.CompressFormat.PNG, 0, stream);
                        bytes = stream.toByteArray();
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseHelper.closeSuppressed(stream, e);
                        }
                    }
                    // Closing happens only on the success path, after the bytes have been copied
                    // out.
                    stream.close();
                    return bytes;
                }
                case 18: {
                    WidgetHolder holder = (WidgetHolder) payload;
                    // Starts the block in the holder's scope and returns Unit at once, without
                    // waiting for it to finish.
                    CoroutineLaunchers.launchDefault(holder.holderScope, null, 0, new LaunchBlock(holder, null, 1), 3);
                    return unit;
                }
                case 19:
                    ((Task) payload).invoke();
                    return unit;
                case 20:
                    PreferenceUtils.remove(((ClickedLinksHolder) payload).links, "terms_migration_clicked_links");
                    return unit;
                case 21:
                    return BundleParser.parse((Bundle) payload);
                case 22: {
                    SensorHolder holder = (SensorHolder) payload;
                    // Reports true only when the feature flag is on and a hinge-angle sensor
                    // exists; a missing SensorManager is treated as an error rather than as false.
                    if (FeatureFlags.sensorsEnabled) {
                        Object service = ContextCompat.getSystemService(holder.context, SensorManager.class);
                        if (service == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        if (((SensorManager) service).getDefaultSensor(Sensor.TYPE_HINGE_ANGLE) == null) {
                            supported = false;
                        }
                    } else {
                        supported = false;
                    }
                    return Boolean.valueOf(supported);
                }
                case 23: {
                    DatabaseOpenParams params = (DatabaseOpenParams) payload;
                    SupportSQLiteOpenHelper.Callback callback = params.callback;
                    String path = params.path;
                    SQLiteOpenHelper helper;
                    // On API 23 and later, with a named file and noBackup set, the database goes
                    // under the no-backup files directory by absolute path; otherwise the path
                    // reaches the helper unchanged, including null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && path != null && params.noBackup) {
                        File file = new File(params.context.getNoBackupFilesDir(), path);
                        helper = new SqliteCacheHelper(params.context, file.getAbsolutePath(), new DbRefHolder(),
                                callback, params.allowDataLossOnRecovery);
                    } else {
                        helper = new SqliteCacheHelper(params.context, params.path, new DbRefHolder(),
                                callback, params.allowDataLossOnRecovery);
                    }
                    // Write-ahead logging is set before the helper is returned, so the setting is
                    // in place when the database is first opened.
                    helper.setWriteAheadLoggingEnabled(params.writeAheadLogging);
                    return helper;
                }
                case 24: {
                    HomeActivity activity = (HomeActivity) payload;
                    HomeCompanion companion = HomeActivity.Companion;
                    return new SecretCommandHelper(activity);
                }
                case 25: {
                    Context context = ((ContextWrapperHolder) payload).context;
                    // Cache share of the app heap is 20 percent, or 15 percent on low-RAM devices;
                    // if the ActivityManager lookup throws, the share stays at 20 percent.
                    double fraction = 0.2;
                    try {
                        if (((ActivityManager) ContextCompat.getSystemService(context, ActivityManager.class))
                                .isLowRamDevice()) {
                            fraction = 0.15;
                        }
                    } catch (Exception e) {
                    }
                    if (!(0.0d <= fraction) || !(fraction <= 1.0d)) {
                        throw new IllegalArgumentException("percent must be in the range [0.0, 1.0].");
                    }
                    ByteBudget budget = new ByteBudget(11, (byte) 0);
                    // Heap limit in megabytes, taken from the large-heap class when the app
                    // requests a large heap, and kept at 256 if the lookup throws.
                    int memoryClass = 256;
                    try {
                        ActivityManager manager = (ActivityManager) ContextCompat.getSystemService(context, ActivityManager.class);
                        memoryClass = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0
                                ? manager.getLargeMemoryClass()
                                : manager.getMemoryClass();
                    } catch (Exception e) {
                    }
                    // Worked example: 256 MB at 0.2 gives 268435456 × 0.2 = 53687091.2, truncated
                    // to 53687091 bytes; at 0.15 the result is 40265318 bytes.
                    MemoryCacheLimit limit = new MemoryCacheLimit((long) ((memoryClass * 1048576L) * fraction), budget);
                    return new MemoryCache(limit, budget);
                }
                case 26:
                    return (ConnectivityManager) ((ConnectivityHolder) payload).context.getSystemService("connectivity");
                case 27: {
                    KeyEventRevenueStore store = ((dralalio.launcher.analytics.KeyEventRevenueSource) payload).store;
                    KSerializer serializer = KeyEventRevenueMap.Companion.serializer();
                    String text = store.getString("key_event_revenue_values");
                    // A missing stored value leaves result null, while text that fails to decode
                    // becomes an ErrorResult, and the unwrapper decides what either case yields.
                    if (text == null) {
                        KeyEventRevenueLoader.Companion.getClass();
                    } else {
                        try {
                            KeyEventRevenueCompanion companion = KeyEventRevenueLoader.Companion;
                            result = store.json.decodeFromString(serializer, text);
                            companion.getClass();
                        } catch (SerializationException e) {
                            KeyEventRevenueLoader.Companion.getClass();
                            result = new ErrorResult(e);
                        }
                    }
                    return (KeyEventRevenueMap) KeyEventRevenueUnwrapper.unwrap(result);
                }
                case 28:
                    return (ValueFieldHolder) ((FieldHolder) payload).field.lazy
                            .getValue();
                default:
                    // Any kind outside 0 to 28 returns this message as a value rather than
                    // throwing it.
                    return "Unexpected end of input: yet to parse " + ((ParseStateSource) payload).describe();
            }
        } catch (Throwable undeclared) {
            // Every throwable, checked or not, leaves invoke unchanged through rethrow; the throw
            // keyword only satisfies the compiler, since rethrow never returns.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast never fails at run time and the original throwable is thrown
        // as it is.
        throw (T) thrown;
    }
}
