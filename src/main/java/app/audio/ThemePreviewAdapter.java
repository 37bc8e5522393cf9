/*
 * Adapts theme items into preview pages, each inflated with one of two themed inflaters that both
 * disable custom fonts: the base home theme or its dark-text variant. The constructor stores its
 * collaborators, builds those inflaters and turns the fetched previews into PreviewEntry objects.
 * getViewType gives each item its style ordinal, and onCreateViewHolder maps that back to an
 * inflater. Labels, time, readiness and preview items come from previewDelegate, and recycling a
 * holder cancels its loadingController.
 */
package app.audio;

import android.content.SharedPreferences;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dralalio.launcher.R;

import java.time.LocalDateTime;
import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class ThemePreviewAdapter extends PreviewAdapterBase implements PreviewState {
    public static final PreviewCompanion Companion = new PreviewCompanion();
    public final ThemeStore themeStore;
    public final Lifecycle lifecycle;
    public final RetryOwner previewSession;
    public final ArrayList previews;
    public final DiffHelper diffHelper;
    public final app.audio.SelectionHelper selectionHelper;
    public final ConcurrentHashMap viewCache;
    public final StateHolder hiddenTint;
    public final float previewScale;
    public final StateHolder accentTint;
    public final app.audio.PreviewDelegate previewDelegate;
    public final SharedPreferences preferences;
    public final Format colorScheme;
    public final ThemeChoice themeChoice;
    public final StyleRepository styleRepository;
    public final ContactTracker listener;
    public final Publisher dispatcher;
    public final Timestamp wallpaperSource;
    public final ThumbnailLoader thumbnailLoader;
    public final CoroutineScope scope;
    public final LayoutInflater defaultInflater;
    public final LayoutInflater darkInflater;
    public final Navigator navigator;
    public final PreviewHost host;
    public final Object insetsProvider;
    public final java.util.List<BitmapTile> tiles;
    public final kotlinx.coroutines.flow.StateFlow<ViewportSize> previewState;
    public final ScrollState scrollState;
    public final Object tileMetrics;
    public final PreviewInflater inflater;

    public ThemePreviewAdapter(
            Lifecycle lifecycle, LayoutInflater inflater,
            ThemeStore themeStore,
            FontCatalog clockFormatter,
            PreviewContext themePreviewContext,
            SharedPreferences sharedPreferences,
            Navigator navigator,
            Format colorScheme,
            ThemeChoice themeChoice,
            StyleRepository styleRepository,
            ContactTracker listener,
            Publisher dispatcher,
            Timestamp wallpaperSource,
            ThumbnailLoader thumbnailLoader,
            PreviewOptions options,
            CoroutineScope coroutineScope) {
        // Hands the base the item class it works with; each item reaching getViewType is cast to
        // ThemeItem.
        super(ThemeItem.class);
        // Built first from the clock formatter and preview context; it answers most PreviewState
        // calls below.
        previewDelegate = new app.audio.PreviewDelegate(clockFormatter, themePreviewContext);
        this.lifecycle = lifecycle;
        this.themeStore = themeStore;
        preferences = sharedPreferences;
        this.navigator = navigator;
        this.colorScheme = colorScheme;
        this.themeChoice = themeChoice;
        this.styleRepository = styleRepository;
        this.listener = listener;
        this.dispatcher = dispatcher;
        this.wallpaperSource = wallpaperSource;
        this.thumbnailLoader = thumbnailLoader;
        scope = coroutineScope;
        hiddenTint = TintFactory.create(0);
        accentTint = TintFactory.create(new ColorValue(1.0f, 0.0f, 0.0f, 0, 0, 0));
        Companion.getClass();
        // The outer ContextThemeWrapper applies the font overlay on top of the theme of the one it
        // wraps, so the cloned inflater gets base home styling without custom fonts.
        ContextThemeWrapper baseContext = new ContextThemeWrapper(inflater.getContext(), R.style.BaseHomeTheme);
        LayoutInflater clone = inflater.cloneInContext(new ContextThemeWrapper(baseContext, R.style.ThemeOverlay_DisableCustomFonts));
        defaultInflater = clone;
        // Same layering on the dark-text variant; onCreateViewHolder picks this inflater for kind
        // 1.
        ContextThemeWrapper darkContext = new ContextThemeWrapper(inflater.getContext(), R.style.BaseHomeTheme_Extras_Colors_DarkText);
        clone = inflater.cloneInContext(new ContextThemeWrapper(darkContext, R.style.ThemeOverlay_DisableCustomFonts));
        darkInflater = clone;
        ThemeEnvironment.Companion.getClass();
        if (DeviceInfo.isBrand("google")) {
            String model = Build.MODEL;
            StringsKt.startsWith(model, "pixel", true);
        }
        // Fixed at 1.0f; nothing in the constructor changes it.
        previewScale = 1.0f;
        // Receives this while the constructor is still running, so only the fields assigned above
        // are set when it gets the adapter.
        selectionHelper = new app.audio.SelectionHelper(this);
        diffHelper = new DiffHelper();
        PublishOptions publishOptions = options.listener;
        ArrayList fetched = PreviewCompanion.fetchPreviews(publishOptions);
        // Capacity matches the fetched list's size, since an ArrayList is a collection; four
        // fetched results give four PreviewEntry objects in the same order.
        ArrayList entries = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(fetched, 10));
        Iterator iterator = fetched.iterator();
        while (iterator.hasNext()) {
            ResultHolder result = (ResultHolder) iterator.next();
            entries.add(new app.audio.PreviewEntry(result));
        }
        previews = entries;
        // Starts empty; a ConcurrentHashMap allows access from more than one thread.
        viewCache = new ConcurrentHashMap<>();
        // Ties the preview session to this adapter's lifecycle and coroutine scope.
        previewSession = new RetryOwner(this.lifecycle, scope);
        // What the preview pages show besides their theme: the home tiles, the insets, the page size and scroll.
        host = new PreviewHost(scope);
        insetsProvider = options.insets;
        tiles = options.tiles;
        previewState = options.viewport;
        scrollState = options.scroll;
        // The icon size is read as a pixel dimension from the inflater's context.
        tileMetrics = new DefaultTileMetrics(ResourceUtils.getDimensionPx(inflater.getContext(), R.dimen.theme_preview_icon_size));
        // Wraps only the default inflater, not the dark one.
        this.inflater = new PreviewInflater(defaultInflater);
    }

    @Override
    public final ThemePreviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is used as an index into TextThemeMode.kinds. Kind 0 gets the default inflater, kind
        // 1 the dark one, and any other kind throws.
        int ordinal = ((TextThemeMode) TextThemeMode.kinds.get(viewType)).ordinal();
        LayoutInflater inflaterForView;
        switch (ordinal) {
            case 0 :
                inflaterForView = defaultInflater;
                break;
            case 1 :
                inflaterForView = darkInflater;
                break;
            default :
                throw new NoWhenBranchMatchedException();
        }
        // attachToRoot is false: parent only supplies layout params and the caller attaches the
        // view.
        View view = inflaterForView.inflate(R.layout.theme_preview_item, parent, false);
        // The holder gets the same inflater that built its view.
        return new ThemePreviewHolder(this, view, inflaterForView);
    }

    @Override
    public final boolean hasStableIds() {
        // Always true; the delegate is only checked for null.
        previewDelegate.getClass();
        return true;
    }

    @Override
    public final FooterHolder onCreateFooter(View view, int i) {
        // Throws on every call.
        throw new IllegalStateException("Not used");
    }

    @Override
    public final LocalDateTime currentTime() {
        return previewDelegate.currentTime();
    }

    @Override
    public final boolean hasFooter() {
        previewDelegate.getClass();
        // Always true, like hasStableIds.
        return true;
    }

    @Override
    public final String getLabel(boolean stripParens) {
        // stripParens is ignored: this always asks the delegate with false, while getTitle asks
        // with true.
        return previewDelegate.getLabel(false);
    }

    /**
     * An item whose style has ordinal 1 gets view type 1, and onCreateViewHolder then uses the
     * kind at index 1 of TextThemeMode.kinds.
     */
    @Override
    public final int getViewType(Item item) {
        // This returns the style ordinal. onCreateViewHolder resolves it through TextThemeMode.kinds,
        // so both orderings must stay aligned.
        return ((ThemeItem) item).style.ordinal();
    }

    /**
     * Cancels the holder's loadingController and returns true for every holder.
     */
    @Override
    public final boolean recycleItem(RecyclableHolder holder) {
        ((ThemePreviewHolder) holder).loadingController.cancel();
        return true;
    }

    @Override
    public final String getTitle() {
        return previewDelegate.getLabel(true);
    }

    @Override
    public final String getSubtitle() {
        return previewDelegate.getSubtitle();
    }

    @Override
    public final boolean isReady() {
        return previewDelegate.isReady();
    }

    @Override
    public final PreviewItemList getPreviewItems() {
        // Casts the delegate's previewItems field, so it must hold a PreviewItemList.
        return (PreviewItemList) previewDelegate.previewItems;
    }
}
