package app.audio;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import java.util.Map;

import org.koin.java.KoinJavaComponent;

/** The loader of app and shortcut icons: draws an icon resource at a density and size, cached by its key (IconCache). */
public class IconLoader {
    public final IconPackSettings settings;
    public final Context context;
    public final int iconSize;
    public final Path iconShape;
    /** 0 plain, 1 shaped for shortcuts, 2 shaped round. */
    public final int variant;
    /**
     * The same map that IconCache.clear empties, so clearing drops these entries. Every access
     * locks on the map.
     */
    private final Map<Object, Drawable.ConstantState> cache =
            ((IconCache) KoinJavaComponent.get(IconCache.class)).icons;

    /** The loader that the Sesame integration makes with its executor (which nothing reads); it draws no icon resources. */
    public IconLoader(java.util.concurrent.ExecutorService executor) {
        this();
    }

    public IconLoader() {
        // Settings and context stay null here, so load needs a loader made with one of the longer
        // constructors.
        this(null, null, 0, null, 0);
    }

    public IconLoader(IconPackSettings settings, Context context, int iconSize, Path iconShape) {
        this(settings, context, iconSize, iconShape, 0);
    }

    public IconLoader(IconPackSettings settings, Context context, int iconSize, Path iconShape, int variant) {
        this.settings = settings;
        this.context = context;
        this.iconSize = iconSize;
        this.iconShape = iconShape;
        this.variant = variant;
    }

    /** The icon resource drawn at iconDpi (0: the device's), sized to iconSize; null when it cannot be read. */
    public Drawable load(int iconResId, int iconDpi, IconCacheKey cacheKey) {
        // The same resource at another density, or under another cache key, is cached apart. List
        // equality compares element by element.
        Object key = java.util.Arrays.asList(cacheKey, iconResId, iconDpi);
        Drawable.ConstantState cached;
        // The lock covers only the lookup, so resource reads do not wait on each other. Two
        // threads may both draw one icon; the later put wins.
        synchronized (cache) {
            cached = cache.get(key);
        }
        if (cached != null) {
            // A new drawable from the shared state, so callers do not share one drawable instance.
            return cached.newDrawable(context.getResources());
        }
        Drawable drawable;
        try {
            drawable = iconDpi == 0 ? context.getResources().getDrawable(iconResId, context.getTheme())
                    : context.getResources().getDrawableForDensity(iconResId, iconDpi, context.getTheme());
        } catch (Resources.NotFoundException e) {
            // Only a missing resource gives null; other exceptions reach the caller.
            return null;
        }
        if (drawable == null) {
            return null;
        }
        // An iconSize of 0 or less leaves the bounds unset.
        if (iconSize > 0) {
            drawable.setBounds(0, 0, iconSize, iconSize);
        }
        Drawable.ConstantState state = drawable.getConstantState();
        // A drawable without a constant state is returned but not cached, so it is read again on
        // the next load.
        if (state != null) {
            synchronized (cache) {
                cache.put(key, state);
            }
        }
        return drawable;
    }
}
