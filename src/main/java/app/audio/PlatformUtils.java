/*
 * Static helpers over Android platform APIs. The main one, getOverrideSource, builds a flag
 * override source once and caches it in a volatile field. On debug builds the source is read from
 * a text file in the app's device-protected storage; on other builds it is absent. Later calls
 * return the cached source without reading the file again. The other methods are thin wrappers
 * over framework calls, plus locale, date, wallpaper and HTML helpers, several of which switch
 * behaviour on ReceiverFeatureFlags.enabled.
 */
package app.audio;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.res.Configuration;
import android.icu.text.DateFormat;
import android.icu.text.DecimalFormatSymbols;
import android.icu.text.DisplayContext;
import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;
import android.icu.util.TimeUnit;
import android.icu.util.TimeZone;
import android.icu.util.ULocale;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.os.StrictMode;
import android.os.UserManager;
import android.text.Html;
import android.text.Spanned;
import android.text.format.DateUtils;

import dralalio.launcher.R;

import java.util.stream.IntStream;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public abstract class PlatformUtils {
    /**
     * Set under the class lock by getOverrideSource and read without locking; volatile makes the
     * fully built source visible to other threads.
     */
    public static volatile OverrideSource cachedOverrides;

    // Overrides are only read from phenotype_hermetic/overrides.txt on eng/userdebug builds signed with dev or test keys.
    public static OverrideSource getOverrideSource(final Context context) {
        // Double-checked locking: the unlocked read serves the common cached case, and the second
        // read inside the lock stops two racing threads from both reading the file.
        OverrideSource overrideSource = cachedOverrides;
        if (overrideSource == null) {
            synchronized (PlatformUtils.class) {
                overrideSource = cachedOverrides;
                if (overrideSource == null) {
                    String buildTypeName = Build.TYPE;
                    String buildTags = Build.TAGS;
                    // For example, TYPE "userdebug" with TAGS "release-keys" gets the absent
                    // source, while "userdebug" with "test-keys" goes on to read the file. The
                    // absent result is cached too, so this is decided once per process.
                    if ((!"eng".equals(buildTypeName) && !"userdebug".equals(buildTypeName)) || (!buildTags.contains("dev-keys") && !buildTags.contains("test-keys"))) {
                        overrideSource = AbsentOverrideSource.instance;
                    } else {
                        Context applicationContext = context;
                        // On API 24 and up the directory is resolved in device-protected storage,
                        // so the file can be read before the user unlocks the device.
                        if (SdkVersions.isAtLeastN()) {
                            if (!applicationContext.isDeviceProtectedStorage()) {
                                applicationContext = applicationContext.createDeviceProtectedStorageContext();
                            }
                        }
                        // The saved policy is the thread's policy from before both relaxations, so
                        // restoring it later undoes the read and write allowances together.
                        StrictMode.ThreadPolicy allowDiskReads = StrictMode.allowThreadDiskReads();
                        try {
                            // getDir may create the directory, so disk writes are allowed as well.
                            StrictMode.allowThreadDiskWrites();
                            File file = null;
                            try {
                                // If getDir throws, file stays null and the absent source is used.
                                file = new File(applicationContext.getDir("phenotype_hermetic", 0), "overrides.txt");
                            } catch (RuntimeException e) {
                                overrideSource = AbsentOverrideSource.instance;
                            }
                            if (file != null) {
                                // A missing file yields the absent source, which the presence
                                // check below then keeps.
                                overrideSource = file.exists() ? new FileOverrideSource(file) : AbsentOverrideSource.instance;
                            }
                            if (!overrideSource.isPresent()) {
                                overrideSource = AbsentOverrideSource.instance;
                            } else {
                                // Here the source wraps the File; below it is replaced by a source
                                // over the parsed flags.
                                File overridesFile = (File) overrideSource.get();
                                final BufferedReader bufferedReader;
                                try {
                                    bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(overridesFile)));
                                    FileOverrides overrides;
                                    try {
                                        // flagsByPackage maps each package name to its own map of
                                        // flag name to decoded value; decodedValues caches
                                        // decodings keyed by raw text, so a repeated value is
                                        // decoded once.
                                        CompactMap flagsByPackage = new CompactMap(0);
                                        HashMap<String, String> decodedValues = new HashMap<>();
                                        while (true) {
                                            String line = bufferedReader.readLine();
                                            if (line == null) {
                                                break;
                                            }
                                            // Each line holds "<package> <flag> <value>", flag and value URI-encoded.
                                            String[] parts = line.split(" ", 3);
                                            // Lines that do not split into exactly three parts add
                                            // no flag; with limit 3 the value keeps any further
                                            // spaces, e.g. "pkg flag a b" gives the value "a b".
                                            if (parts.length != 3) {
                                                int capacity = line.length() + 9;
                                                new StringBuilder(capacity);
                                            } else {
                                                String flagPackage = new String(parts[0]);
                                                String encodedFlagName = new String(parts[1]);
                                                String flagName = Uri.decode(encodedFlagName);
                                                // For example, two flags with the raw value "a%20b"
                                                // decode it once and share the resulting "a b".
                                                String value = decodedValues.get(parts[2]);
                                                if (value == null) {
                                                    String rawValue = new String(parts[2]);
                                                    value = Uri.decode(rawValue);
                                                    // Short decodings are always cached; longer ones are
                                                    // cached only when decoding returned the raw string
                                                    // object itself.
                                                    if (value.length() < 1024 || value == rawValue) {
                                                        decodedValues.put(rawValue, value);
                                                    }
                                                }
                                                // A package's flag map is created on its first line;
                                                // a later line with the same package and flag
                                                // overwrites the earlier value.
                                                CompactMap flags = (CompactMap) flagsByPackage.get(flagPackage);
                                                if (flags == null) {
                                                    flags = new CompactMap(0);
                                                    flagsByPackage.put(flagPackage, flags);
                                                }
                                                flags.put(flagName, value);
                                            }
                                        }
                                        String path = overridesFile.toString();
                                        String packageName = applicationContext.getPackageName();
                                        int capacity = path.length() + 28 + String.valueOf(packageName).length();
                                        new StringBuilder(capacity);
                                        overrides = new FileOverrides(flagsByPackage);
                                    } catch (Throwable th) {
                                        try {
                                            bufferedReader.close();
                                        } catch (Throwable th2) {
                                            th.addSuppressed(th2);
                                        }
                                        throw th;
                                    }
                                    bufferedReader.close();
                                    overrideSource = new FileOverrideSource(overrides);
                                } catch (IOException e2) {
                                    // Read and close failures surface as unchecked exceptions
                                    // before anything is cached, so the next call tries again.
                                    throw new RuntimeException(e2);
                                }
                            }
                            // Restores the saved policy on success; the catch below does the same
                            // before rethrowing.
                            StrictMode.setThreadPolicy(allowDiskReads);
                        } catch (Throwable th3) {
                            StrictMode.setThreadPolicy(allowDiskReads);
                            throw th3;
                        }
                    }
                    // Published only after the source is fully built.
                    cachedOverrides = overrideSource;
                }
            }
        }
        return overrideSource;
    }

    public static File getDataDir(Context context) {
        return context.getDataDir();
    }

    public static DecimalFormatSymbols getDecimalFormatSymbols(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale);
    }

    public static LocaleList getLocales(Configuration configuration) {
        return configuration.getLocales();
    }

    public static Context deviceProtectedStorageContext(Context context) {
        return context.createDeviceProtectedStorageContext();
    }

    public static Context createDeviceProtectedStorageContext(Context context) {
        return context.createDeviceProtectedStorageContext();
    }

    public static boolean isDeviceProtectedStorage(Context context) {
        return context.isDeviceProtectedStorage();
    }

    public static boolean isInMultiWindowMode(Activity activity) {
        return activity.isInMultiWindowMode();
    }

    /**
     * Passing null clears the remote input history shown with the notification.
     */
    public static void clearRemoteInputHistory(Notification.Builder builder) {
        builder.setRemoteInputHistory((CharSequence[]) null);
    }

    public static void setAllowGeneratedReplies(Notification.Action.Builder builder, boolean allow) {
        builder.setAllowGeneratedReplies(allow);
    }

    public static String formatMonthYear(long timeMillis) {
        // On API 24 and up, an ICU skeleton of year plus full month name is used in the default
        // locale. It is formatted in UTC with standalone capitalization, so the month starts
        // capitalized where the locale does that.
        if (Build.VERSION.SDK_INT >= 24) {
            Locale locale = Locale.getDefault();
            DateFormat dateFormat = DateFormat.getInstanceForSkeleton("yMMMM", locale);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            dateFormat.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
            return dateFormat.format(new Date(timeMillis));
        }
        // Older releases fall back to DateUtils showing month and year without the day, also in
        // UTC, with no context passed.
        return DateUtils.formatDateTime(null, timeMillis, DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_UTC);
    }

    public static ArrayList<Locale> toArrayList(LocaleList localeList) {
        // Copies entries in list order, keeping the first, preferred locale at index 0.
        ArrayList<Locale> arrayList = new ArrayList<>(localeList.size());
        int size = localeList.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(localeList.get(i));
        }
        return arrayList;
    }

    public static Uri[] getTriggeredContentUris(JobParameters jobParameters) {
        return jobParameters.getTriggeredContentUris();
    }

    public static String[] getTriggeredContentAuthorities(JobParameters jobParameters) {
        return jobParameters.getTriggeredContentAuthorities();
    }

    public static boolean areNotificationsEnabled(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }

    public static boolean isUserUnlocked(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }

    public static final String getLocaleScript(Locale locale) {
        String script = locale.getScript();
        // When the locale names no script, ICU's likely-subtags data supplies one, e.g. "en" gives
        // "Latn"; an explicit script is returned as is.
        return script.length() == 0 ? ULocale.addLikelySubtags(ULocale.forLocale(locale)).getScript() : script;
    }

    public static final void registerDefaultNetworkCallback(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    public static IntStream codePoints(CharSequence charSequence) {
        return charSequence.codePoints();
    }

    public static IntStream fromHtmlCodePoints(CharSequence charSequence) {
        return charSequence.codePoints();
    }

    public static final String formatDays(Context context, int days) {
        // With the flag on, ICU formats the count in the first configured locale with wide unit
        // names, e.g. 3 in English reads "3 days". Otherwise the plural resource chosen for the
        // count receives the count as its only format argument.
        if (ReceiverFeatureFlags.enabled) {
            Configuration configuration = context.getResources().getConfiguration();
            TimeUnit unit = MeasureUnit.DAY;
            return MeasureFormat.getInstance(configuration.getLocales().get(0), MeasureFormat.FormatWidth.WIDE).formatMeasures(new Measure(Integer.valueOf(days), unit));
        } else {
            return String.format(context.getResources().getQuantityString(R.plurals.duration_days_shortest, days), Arrays.copyOf(new Object[]{Integer.valueOf(days)}, 1));
        }
    }

    public static final int getWallpaperId(WallpaperManager wallpaperManager) {
        // Returns -1 when the flag is off, or when the manager throws NullPointerException, which
        // is reported first.
        if (!ReceiverFeatureFlags.enabled) {
            return -1;
        }
        try {
            // FLAG_SYSTEM is the home-screen wallpaper.
            return wallpaperManager.getWallpaperId(WallpaperManager.FLAG_SYSTEM);
        } catch (NullPointerException e) {
            ErrorReporter.report(e);
            return -1;
        }
    }

    public static final int readWallpaperId(WallpaperManager wallpaperManager, CoroutineScope scope) {
        // Starts the lookup asynchronously in scope on the IO dispatcher and blocks the calling
        // thread until it completes, then unboxes the result to int.
        return ((Number) CoroutineHelpers.awaitBlocking(EmptyCoroutineContext.INSTANCE, new AwaitBlock(CoroutineHelpers.startAsync(scope, Dispatchers.getIO(), new SuspendBlock(wallpaperManager, null, 16), 2), null, 4))).intValue();
    }

    public static LocaleList newLocaleList(Locale... locales) {
        return new LocaleList(locales);
    }

    public static String getDefaultLanguageTag() {
        LocaleList locales = LocaleList.getAdjustedDefault();
        // Null when the adjusted default list is empty; otherwise the BCP 47 tag of its first
        // locale.
        return locales.size() > 0 ? locales.get(0).toLanguageTag() : null;
    }

    public static List<Locale> getUserLocales(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // With the flag on, all configured locales are returned in order, and an empty list
        // becomes a single English entry; with it off, only the configuration's single locale
        // field is returned.
        if (ReceiverFeatureFlags.enabled) {
            ArrayList arrayList = toArrayList(configuration.getLocales());
            ArrayList arrayList2 = arrayList;
            if (arrayList.isEmpty()) {
                arrayList2 = null;
            }
            List<Locale> result = arrayList2;
            if (arrayList2 == null) {
                result = Collections.singletonList(Locale.ENGLISH);
            }
            return result;
        }
        return Collections.singletonList(configuration.locale);
    }

    public static Spanned fromHtml(String html) {
        // Compact mode separates block-level elements with single line breaks.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
    }

    public static String toHtml(Spanned spanned) {
        // Wraps each line of text in its own paragraph.
        return Html.toHtml(spanned, Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL);
    }
}
