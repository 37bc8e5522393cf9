/*
 * Runs as a coroutine body that turns each preset in ThemePresets.presets into a ThemeItem,
 * keeping preset order, and returns them in an ArrayList. invoke builds a fresh copy through
 * create, carrying over the activity and forceEnabled flag, then runs invokeSuspend with Unit. For
 * each preset the body parses the seed colour and derives a palette and accent style. It then
 * picks a base style and builds a themed context from the activity. Finally it adjusts the seed's
 * HSL values for the letterbox and glyph colours and assembles an icon preview.
 */
package app.audio;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;

import dralalio.launcher.R;
import dralalio.launcher.themes.ThemeDefinition;
import dralalio.launcher.themes.ThemeSettings;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.theming.ColorPalette;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ThemeListBuilder extends SuspendLambdaBase implements BinaryFunction {
    /**
     * Base for every themed context built here, and the source of the theme and resources copied
     * when modern theming is on.
     */
    public final ThemesActivity activity;
    /**
     * When true, every item is marked enabled whatever the preset's own available flag says.
     */
    public final boolean forceEnabled;

    public ThemeListBuilder(ThemesActivity activity, boolean forceEnabled, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.forceEnabled = forceEnabled;
    }

    @Override
    public final Object invoke(Object inContext, Object inBlock) {
        CoroutineScope scope = (CoroutineScope) inContext;
        Continuation completion = (Continuation) inBlock;
        // The scope is handed to create but not stored, so only the completion carries over into
        // the new instance.
        ThemeListBuilder block = (ThemeListBuilder) create(completion, scope);
        return block.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown before any item is built.
        ResultKt.throwOnFailure(result);
        Iterable presets = ThemePresets.presets;
        // The initial capacity is the preset count when presets is a Collection, otherwise 10.
        ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(presets, 10));
        Iterator<Object> iterator = presets.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            int next = i + 1;
            // i only goes negative if the int index overflows, in which case throwIndexOverflow
            // throws.
            if (i < 0) { CollectionsKt.throwIndexOverflow(); throw null; }
            ThemeDefinition themeDefinition = (ThemeDefinition) iterator.next();
            int seedColor = 0;
            // A colour that fails to parse leaves the seed at 0, which is transparent black, and
            // every colour derived below then starts from it.
            try { seedColor = Color.parseColor(themeDefinition.colorHex); } catch (IllegalArgumentException unused) {}
            ThemeSettings themeSettings = themeDefinition.settings;
            // Only the DARK surface tone asks fromSeed for dark surfaces; every other tone gets
            // light ones.
            boolean darkSurfaces = themeSettings.surfaceTone == TextThemeMode.DARK;
            ColorPalette palette = ColorPalette.Companion.fromSeed(seedColor, 0, darkSurfaces);
            AccentStylesCompanion accentStyles = AccentStyles.Companion;
            int accent = palette.accent;
            accentStyles.getClass();
            int colorsRes = AccentStylesCompanion.styleFor(accent);

            int themeStyle = 0;
            // Ordinal 0 selects BaseHomeTheme and ordinal 1 selects the dark-text variant; any
            // other ordinal throws NoWhenBranchMatchedException, so a new tone needs its own
            // branch here.
            int tone = themeSettings.surfaceTone.ordinal();
            if (tone == 0) { themeStyle = R.style.BaseHomeTheme; } else if (tone == 1) { themeStyle = R.style.BaseHomeTheme_Extras_Colors_DarkText; }
            else throw new NoWhenBranchMatchedException();

            ContextThemeWrapper wrapperContext;
            boolean modernTheming = ReceiverFeatureFlags.modernTheming;
            ThemesActivity activity = this.activity;
            // Both paths layer the accent style first and the base style on top of it. The plain
            // path nests two ContextThemeWrappers; the modern path applies both styles to one
            // theme copy.
            if (modernTheming != true) {
                ContextThemeWrapper colorsWrapper = new ContextThemeWrapper(activity, colorsRes);
                wrapperContext = new ContextThemeWrapper(colorsWrapper, themeStyle);
            } else {
                Resources.Theme activityTheme = activity.getTheme();
                // The activity theme is copied into a new theme so that applying styles to the
                // copy leaves the activity's own theme unchanged.
                Resources.Theme themedCopy = activity.getResources().newTheme();
                themedCopy.setTo(activityTheme);
                themedCopy.applyStyle(colorsRes, true);
                // With force set to true, themeStyle is applied last and wins wherever it sets the
                // same attributes as colorsRes.
                themedCopy.applyStyle(themeStyle, true);
                wrapperContext = ThemedContexts.wrap(activity, themedCopy);
            }

            // The letterbox colour is the seed with its lightness shifted by 0.1.
            int letterboxColor = HslColors.fromArgb(seedColor).shiftLightness(0.1).toArgb();
            ColorDrawable letterboxBackground = new ColorDrawable(letterboxColor);
            // The glyph background and the paired glyph colour both come from the seed through
            // copyWithDefaults; they differ only in the first argument (0.8 against 0.3) and in
            // the lightness shift (0.05 against 0.1).
            int glyphBackgroundColor = HslColorDefaults.copyWithDefaults(HslColors.fromArgb(seedColor), 0.8, 0.0, 0.0, 6).shiftLightness(0.05).toArgb();
            int pairedGlyphColor = HslColorDefaults.copyWithDefaults(HslColors.fromArgb(seedColor), 0.3, 0.0, 0.0, 6).shiftLightness(0.1).toArgb();
            String name = themeDefinition.name;
            TitleText title = themeDefinition.title;
            // The pair takes the glyph colour first and the background second.
            ColorPair colors = new ColorPair(pairedGlyphColor, glyphBackgroundColor);
            String iconSourceName = themeDefinition.iconSourceName;
            int primary = palette.primary;
            ClockShape shape = themeSettings.iconShape;
            IconSource iconSource = IconSources.forName(iconSourceName);
            Path path;
            // The preset's own shape path is used when it has one; a null shape falls back to the
            // catalogue default path.
            if (shape != null) {
                path = ShapePaths.fromData(shape.pathData);
            } else {
                path = ShapeCatalogDefaults.defaultPath();
            }
            IconPreview preview = new IconPreview(iconSource, iconSourceName, wrapperContext, primary, path);
            ThemeAppearance appearance = themeDefinition.appearance;
            TextThemeMode style = themeDefinition.style;
            boolean enabled = forceEnabled || themeDefinition.available;
            // i records the item's position in preset order.
            items.add(new ThemeItem(name, i, title, seedColor, palette, wrapperContext, colors, letterboxBackground,
                    preview, appearance, style, themeSettings, enabled));
            i = next;
        }
        return items;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Only activity and forceEnabled carry over; the value argument is ignored.
        return new ThemeListBuilder(this.activity, this.forceEnabled, completion);
    }
}
