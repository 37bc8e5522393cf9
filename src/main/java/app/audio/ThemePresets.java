/*
 * Builds a fixed catalog of theme presets once, during class initialization, and publishes one
 * batch of them through the static presets list. Each preset is a ThemeDefinition. It is assembled
 * from a wallpaper collection, a hex color string, an icon key string built by AnyconsKeys from an
 * AnyconsStyle and its option constants, a clock style serialized with one or two RemoteFonts, a
 * theme font, optional ThemeSettings and a trailing boolean or int. Enum constants, shapes, scale
 * values and several shared clock style objects are held in locals and reused by later presets, so
 * editing the value given to one such local affects every preset that reads it. A second batch
 * repeats the first batch's theme ids, several of them with clock styles taken from the
 * BigSmallClockStyles, OverlapClockStyles, VerticalClockStyles and MinimalistTextStyles holders.
 */
package app.audio;

import dralalio.launcher.ataglance.BigSmallClockStyle;
import dralalio.launcher.ataglance.DayOfWeekStyle;
import dralalio.launcher.ataglance.DefaultStyle;
import dralalio.launcher.ataglance.MinimalistTextStyle;
import dralalio.launcher.ataglance.OverlapClockStyle;
import dralalio.launcher.ataglance.VerticalClockStyle;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;
import dralalio.launcher.text.RemoteFont;
import dralalio.launcher.themes.ThemeDefinition;
import dralalio.launcher.themes.ThemeFont;
import dralalio.launcher.themes.ThemeSettings;
import dralalio.launcher.themes.ThemeWallpaper;

import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The class is abstract and has no instance members, so callers only read the static presets
 * field. The JVM runs the static block below once, on the first active use of the class. Anything
 * thrown while building a preset surfaces as ExceptionInInitializerError, and later access to the
 * class then fails with NoClassDefFoundError, so every constructor and helper called below must
 * succeed for presets to exist at all.
 */
public abstract class ThemePresets {
    /**
     * Raw List assigned once at the end to the seventeen definitions of list17, from
     * "plasma" through "mountain_path". The entries built after list17 go only into the
     * array at the end, not into this field.
     */
    public static final List presets;

    static {
        // Each icon key starts with "~nld."; the options are joined only when appendStyle returns false.
        Float scale120 = 1.2F;
        // The scale values are boxed Floats because the first ThemeSettings argument is null in
        // most presets. In both batches 1.2F goes to moody_sunset, 0.92F to poppies, and 1.1F to
        // plasma and dune.
        Float scale092 = 0.92F;
        Float scale110 = 1.1F;
        // WallpaperCollection takes two strings. The first repeats across presets ("abstract",
        // "lofi", "hidden", "gradient", "plants", "anime"). The second differs for every preset
        // within a batch. It need not match the theme id passed to ThemeDefinition: "black-dunes"
        // belongs to dune, "solid-white" to white and "cedars" to forest.
        ThemeWallpaper.WallpaperCollection collection = new ThemeWallpaper.WallpaperCollection("abstract", "plasma");
        AnyconsConfig.Material.Shade shade = AnyconsConfig.Material.Shade.VIVID;
        AnyconsConfig.Material.Thickness thickness = AnyconsConfig.Material.Thickness.BOLD;
        AnyconsStyle style = AnyconsStyle.MATERIAL;
        // Options travel as a raw List in the order written, shade before thickness for Material.
        // Later Material presets build a fresh list from these same shared constants. To change
        // the options of one preset, edit its own list, not shade or thickness, which many presets
        // read.
        List list = CollectionsKt.listOf(shade, thickness);
        StringBuilder builder = AnyconsKeys.newKeyBuilder("~nld.");
        // appendStyle receives the style, the builder and the option list and returns a boolean.
        // Only on false does appendOptions run, with the same list and builder, two "." strings
        // and 56. Each preset gets its own StringBuilder from newKeyBuilder, so no key carries
        // text from the previous one.
        if (!AnyconsKeys.appendStyle(style, builder, list)) {
            AnyconsKeys.appendOptions(list, builder, ".", ".", 56);
        }
        // toString takes a snapshot of the builder, so s stays the finished icon key for plasma.
        // It is the fourth ThemeDefinition argument.
        String s = builder.toString();
        // This is the one-argument RemoteFont constructor, family name only. Other presets use the
        // (String, int) form, as in ("tsukimi-rounded", 7), and the (String, String) form, as in
        // ("molle", "italic").
        RemoteFont font = new RemoteFont("righteous");
        // The clock widget font ("righteous") and the theme text font (font1) are built
        // separately. They can differ, as "poppies" shows with "gamja-flower" against
        // "sour-gummy".
        DefaultStyle.Serialized serialized = new DefaultStyle.Serialized(font);
        // The theme font takes two steps, ThemeFontSpec.remoteFont and then ThemeFontSpec.of, and
        // every ThemeFontSpec in this block is built that way. Clock fonts are built with the
        // RemoteFont constructor directly instead.
        RemoteFont font1 = ThemeFontSpec.remoteFont("righteous");
        ClockShape circle = ClockShape.CIRCLE;
        // ThemeSettings takes a nullable Float, an int, a nullable ClockShape and an int. For
        // plasma that is 1.1F, 0, CIRCLE and 14.
        ThemeSettings settings = new ThemeSettings(scale110, 0, circle, 14);
        ThemeFontSpec fontSpec = ThemeFontSpec.of(font1);
        // ThemeDefinition arguments, in order: theme id, wallpaper collection, hex color string,
        // icon key, clock style, theme font, settings and a last value. The last value is the
        // boolean true only for plasma, way_home and poppies (in both batches). Elsewhere it is
        // the int 128 or 192, so two constructor overloads are in use.
        ThemeDefinition definition = new ThemeDefinition("plasma", collection, "#7C6DB5", s, serialized, fontSpec,
                settings, true);
        // way_home reuses the VIVID shade, BOLD thickness and MATERIAL style from plasma, so its
        // icon key is built from the same inputs as plasma's.
        ThemeWallpaper.WallpaperCollection collection1 = new ThemeWallpaper.WallpaperCollection("lofi", "way-home");
        List list1 = CollectionsKt.listOf(shade, thickness);
        StringBuilder builder1 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style, builder1, list1)) {
            AnyconsKeys.appendOptions(list1, builder1, ".", ".", 56);
        }
        String s1 = builder1.toString();
        // The second RemoteFont argument selects a variant, and it must match the one passed to
        // remoteFontVariant for font3 if the clock and the text are meant to look alike.
        RemoteFont font2 = new RemoteFont("tsukimi-rounded", 7);
        DefaultStyle.Serialized serialized1 = new DefaultStyle.Serialized(font2);
        RemoteFont font3 = ThemeFontSpec.remoteFontVariant("tsukimi-rounded", 7);
        ClockShape squircle = ClockShape.SQUIRCLE;
        // settings1 passes null where plasma passed 1.1F and uses SQUIRCLE instead of CIRCLE. The
        // last int is 15, not plasma's 14.
        ThemeSettings settings1 = new ThemeSettings(null, 0, squircle, 15);
        ThemeFontSpec fontSpec1 = ThemeFontSpec.of(font3);
        ThemeDefinition definition1 = new ThemeDefinition("way_home", collection1, "#EE5D46", s1, serialized1,
                fontSpec1, settings1, true);
        ThemeWallpaper.WallpaperCollection collection2 = new ThemeWallpaper.WallpaperCollection("hidden", "poppies");
        AnyconsConfig.Outline.FillType type = AnyconsConfig.Outline.FillType.NO_FILL;
        AnyconsConfig.Outline.Thickness thickness1 = AnyconsConfig.Outline.Thickness.THIN;
        AnyconsStyle style1 = AnyconsStyle.OUTLINE;
        // Outline presets list the fill type before the thickness. NO_FILL with THIN is shared
        // with carbon, while white pairs FILL with the same THIN thickness.
        List list2 = CollectionsKt.listOf(type, thickness1);
        StringBuilder builder2 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style1, builder2, list2)) {
            AnyconsKeys.appendOptions(list2, builder2, ".", ".", 56);
        }
        String s2 = builder2.toString();
        RemoteFont font4 = new RemoteFont("gamja-flower");
        DefaultStyle.Serialized serialized2 = new DefaultStyle.Serialized(font4);
        RemoteFont font5 = ThemeFontSpec.remoteFont("sour-gummy");
        // Here the ClockShape is null as well as the scale being 0.92F. ClockShape is nullable in
        // ThemeSettings, as white, moody_sunset and dune also show.
        ThemeSettings settings2 = new ThemeSettings(scale092, 0, null, 26);
        ThemeFontSpec fontSpec2 = ThemeFontSpec.of(font5);
        ThemeDefinition definition2 = new ThemeDefinition("poppies", collection2, "#FDDEDC", s2, serialized2,
                fontSpec2, settings2, true);
        ThemeWallpaper.WallpaperCollection collection3 = new ThemeWallpaper.WallpaperCollection("hidden", "eucalyptus");
        AnyconsConfig.Material.Thickness thickness2 = AnyconsConfig.Material.Thickness.THIN;
        // thickness2 is the Material THIN constant. Paired with VIVID it serves eucalyptus, vines
        // and blue_smoke, while plasma, way_home and lilypad_river keep BOLD.
        List list3 = CollectionsKt.listOf(shade, thickness2);
        StringBuilder builder3 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style, builder3, list3)) {
            AnyconsKeys.appendOptions(list3, builder3, ".", ".", 56);
        }
        String s3 = builder3.toString();
        RemoteFont font6 = new RemoteFont("cherry-bomb-one");
        // OverlapClockStyle.Serialized takes one RemoteFont, like DefaultStyle.Serialized.
        // eucalyptus is the only preset in list17 whose clock style is not a DefaultStyle.
        OverlapClockStyle.Serialized serialized3 = new OverlapClockStyle.Serialized(font6);
        // The theme font here is built inline. Its variant 6 differs from the 7 that way_home uses
        // for the same family.
        ThemeFontSpec fontSpec3 = ThemeFontSpec.of(ThemeFontSpec.remoteFontVariant("tsukimi-rounded", 6));
        ThemeSettings settings3 = new ThemeSettings(null, 0, squircle, 11);
        // This is the first definition whose last argument is an int. Like every 128 call below,
        // it passes a non-null ThemeSettings.
        ThemeDefinition definition3 = new ThemeDefinition("eucalyptus", collection3, "#CACB9B", s3, serialized3,
                fontSpec3, settings3, 128);
        ThemeWallpaper.WallpaperCollection collection4 = new ThemeWallpaper.WallpaperCollection("hidden",
                "moody-sunset");
        AnyconsConfig.Sticker.ColorPalette palette = AnyconsConfig.Sticker.ColorPalette.THEME_COLORS;
        AnyconsStyle style2 = AnyconsStyle.STICKER;
        // Styles that take one option wrap it with Collections.singletonList, an immutable
        // one-element list, where two-option styles use listOf.
        List list4 = Collections.singletonList(palette);
        StringBuilder builder4 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style2, builder4, list4)) {
            AnyconsKeys.appendOptions(list4, builder4, ".", ".", 56);
        }
        String s4 = builder4.toString();
        RemoteFont font7 = new RemoteFont("merienda", 7);
        DefaultStyle.Serialized serialized4 = new DefaultStyle.Serialized(font7);
        // The clock font carries variant 7, but the theme font is remoteFont("merienda") with no
        // variant. The two share a family but are not built from the same arguments.
        ThemeFontSpec fontSpec4 = ThemeFontSpec.of(ThemeFontSpec.remoteFont("merienda"));
        ThemeSettings settings4 = new ThemeSettings(scale120, 0, null, 30);
        ThemeDefinition definition4 = new ThemeDefinition("moody_sunset", collection4, "#FBBB1F", s4, serialized4,
                fontSpec4, settings4, 128);
        ThemeWallpaper.WallpaperCollection collection5 = new ThemeWallpaper.WallpaperCollection("hidden", "shore");
        AnyconsConfig.Material.Shade shade1 = AnyconsConfig.Material.Shade.DARK;
        // shore swaps in the DARK shade and keeps the shared BOLD thickness, so it differs from
        // plasma's icon key input only in the shade.
        List list5 = CollectionsKt.listOf(shade1, thickness);
        StringBuilder builder5 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style, builder5, list5)) {
            AnyconsKeys.appendOptions(list5, builder5, ".", ".", 56);
        }
        String s5 = builder5.toString();
        // The (String, String) constructor receives "italic" as text rather than a number. The
        // theme font on the next lines is a different family, kalam.
        RemoteFont font8 = new RemoteFont("molle", "italic");
        DefaultStyle.Serialized serialized5 = new DefaultStyle.Serialized(font8);
        ThemeFontSpec fontSpec5 = ThemeFontSpec.of(ThemeFontSpec.remoteFont("kalam"));
        ThemeSettings settings5 = new ThemeSettings(null, 0, circle, 15);
        ThemeDefinition definition5 = new ThemeDefinition("shore", collection5, "#1E99C7", s5, serialized5, fontSpec5,
                settings5, 128);
        ThemeWallpaper.WallpaperCollection collection6 = new ThemeWallpaper.WallpaperCollection("abstract",
                "black-dunes");
        AnyconsConfig.Dots.Shape shape = AnyconsConfig.Dots.Shape.DOT;
        AnyconsConfig.Dots.ColorPalette palette1 = AnyconsConfig.Dots.ColorPalette.THEME_COLORS;
        AnyconsStyle style3 = AnyconsStyle.DOTS;
        // DOTS takes the shape before the palette. dune uses DOT and mist uses DIAMOND, both with
        // the same THEME_COLORS palette1.
        List list6 = CollectionsKt.listOf(shape, palette1);
        StringBuilder builder6 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style3, builder6, list6)) {
            AnyconsKeys.appendOptions(list6, builder6, ".", ".", 56);
        }
        String s6 = builder6.toString();
        RemoteFont font9 = new RemoteFont("montserrat");
        DefaultStyle.Serialized serialized6 = new DefaultStyle.Serialized(font9);
        ThemeFontSpec fontSpec6 = ThemeFontSpec.of(ThemeFontSpec.remoteFont("montserrat"));
        ThemeSettings settings6 = new ThemeSettings(scale110, 0, null, 30);
        ThemeDefinition definition6 = new ThemeDefinition("dune", collection6, "#C5C5C5", s6, serialized6, fontSpec6,
                settings6, 128);
        ThemeWallpaper.WallpaperCollection collection7 = new ThemeWallpaper.WallpaperCollection("gradient", "carbon");
        List list7 = CollectionsKt.listOf(type, thickness1);
        StringBuilder builder7 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style1, builder7, list7)) {
            AnyconsKeys.appendOptions(list7, builder7, ".", ".", 56);
        }
        String s7 = builder7.toString();
        // carbon's clock font is lexend variant 3. Its theme font is plain remoteFont("lexend"),
        // with no variant.
        RemoteFont font10 = new RemoteFont("lexend", 3);
        DefaultStyle.Serialized serialized7 = new DefaultStyle.Serialized(font10);
        ThemeFontSpec fontSpec7 = ThemeFontSpec.of(ThemeFontSpec.remoteFont("lexend"));
        ThemeSettings settings7 = new ThemeSettings(null, 0, circle, 15);
        ThemeDefinition definition7 = new ThemeDefinition("carbon", collection7, "#bbbbbb", s7, serialized7, fontSpec7,
                settings7, 128);
        ThemeWallpaper.WallpaperCollection collection8 = new ThemeWallpaper.WallpaperCollection("abstract",
                "solid-white");
        AnyconsConfig.Outline.FillType type1 = AnyconsConfig.Outline.FillType.FILL;
        List list8 = CollectionsKt.listOf(type1, thickness1);
        StringBuilder builder8 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style1, builder8, list8)) {
            AnyconsKeys.appendOptions(list8, builder8, ".", ".", 56);
        }
        String s8 = builder8.toString();
        RemoteFont font11 = new RemoteFont("manrope", 2);
        DefaultStyle.Serialized serialized8 = new DefaultStyle.Serialized(font11);
        ThemeFontSpec fontSpec8 = ThemeFontSpec.of(ThemeFontSpec.remoteFontVariant("manrope", 2));
        // white is the only preset in list17 whose ThemeSettings has both a null Float and a null
        // ClockShape.
        ThemeSettings settings8 = new ThemeSettings(null, 0, null, 27);
        ThemeDefinition definition8 = new ThemeDefinition("white", collection8, "#FFFFFF", s8, serialized8, fontSpec8,
                settings8, 128);
        ThemeWallpaper.WallpaperCollection collection9 = new ThemeWallpaper.WallpaperCollection("plants", "turtle-vine");
        List list9 = CollectionsKt.listOf(shade, thickness2);
        StringBuilder builder9 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style, builder9, list9)) {
            AnyconsKeys.appendOptions(list9, builder9, ".", ".", 56);
        }
        String s9 = builder9.toString();
        RemoteFont font12 = new RemoteFont("montserrat");
        DefaultStyle.Serialized serialized9 = new DefaultStyle.Serialized(font12);
        ThemeFontSpec fontSpec9 = ThemeFontSpec.of(ThemeFontSpec.remoteFont("montserrat"));
        // vines and blue_smoke are the only presets with a nonzero second int, 80 and 90. Each
        // pairs it with a last int of 3, and every other ThemeSettings passes 0 there.
        ThemeSettings settings9 = new ThemeSettings(null, 80, circle, 3);
        ThemeDefinition definition9 = new ThemeDefinition("vines", collection9, "#73962D", s9, serialized9, fontSpec9,
                settings9, 128);
        ThemeWallpaper.WallpaperCollection collection10 = new ThemeWallpaper.WallpaperCollection("abstract",
                "blue-smoke");
        List list10 = CollectionsKt.listOf(shade, thickness2);
        StringBuilder builder10 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style, builder10, list10)) {
            AnyconsKeys.appendOptions(list10, builder10, ".", ".", 56);
        }
        String s10 = builder10.toString();
        RemoteFont font13 = new RemoteFont("nunito");
        DefaultStyle.Serialized serialized10 = new DefaultStyle.Serialized(font13);
        ThemeFontSpec fontSpec10 = ThemeFontSpec.of(ThemeFontSpec.remoteFont("nunito"));
        // ROUNDED_SQUARE is used only by blue_smoke, in both batches. The other shapes in use are
        // CIRCLE, SQUIRCLE and null.
        ClockShape roundedSquare = ClockShape.ROUNDED_SQUARE;
        ThemeSettings settings10 = new ThemeSettings(null, 90, roundedSquare, 3);
        ThemeDefinition definition10 = new ThemeDefinition("blue_smoke", collection10, "#2967C8", s10, serialized10,
                fontSpec10, settings10, 128);
        ThemeWallpaper.WallpaperCollection collection11 = new ThemeWallpaper.WallpaperCollection("abstract", "desert");
        AnyconsConfig.OutlineChroma.Thickness thickness3 = AnyconsConfig.OutlineChroma.Thickness.BOLD;
        AnyconsConfig.OutlineChroma.ColorPalette palette2 = AnyconsConfig.OutlineChroma.ColorPalette.THEME_COLORS;
        AnyconsStyle style4 = AnyconsStyle.OUTLINE_CHROMA;
        // OutlineChroma lists the thickness before the palette. The same two constants are reused
        // for blue_mountains and for desert in the second batch.
        List list11 = CollectionsKt.listOf(thickness3, palette2);
        StringBuilder builder11 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style4, builder11, list11)) {
            AnyconsKeys.appendOptions(list11, builder11, ".", ".", 56);
        }
        String s11 = builder11.toString();
        // desert's clock font is albert-sans variant 3. No matching theme font is built, because
        // desert passes the Pro singleton in that position.
        RemoteFont font14 = new RemoteFont("albert-sans", 3);
        DefaultStyle.Serialized serialized11 = new DefaultStyle.Serialized(font14);
        // "desert" passes the ThemeFont.Pro singleton in place of a ThemeFontSpec, and null
        // settings with 192.
        ThemeFont.Pro pro = ThemeFont.Pro.INSTANCE;
        ThemeDefinition definition11 = new ThemeDefinition("desert", collection11, "#12267B", s11, serialized11, pro,
                null, 192);
        ThemeWallpaper.WallpaperCollection collection12 = new ThemeWallpaper.WallpaperCollection("anime", "cedars");
        AnyconsConfig.Watercolor.ColorPalette palette3 = AnyconsConfig.Watercolor.ColorPalette.THEME_COLORS;
        AnyconsStyle style5 = AnyconsStyle.WATERCOLOR;
        // palette3, the Watercolor THEME_COLORS constant, is shared by forest, aurora and
        // white_clouds. Each wraps it in its own singleton list.
        List list12 = Collections.singletonList(palette3);
        StringBuilder builder12 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style5, builder12, list12)) {
            AnyconsKeys.appendOptions(list12, builder12, ".", ".", 56);
        }
        String s12 = builder12.toString();
        RemoteFont font15 = new RemoteFont("slackside-one");
        DefaultStyle.Serialized serialized12 = new DefaultStyle.Serialized(font15);
        // Across the file, every ThemeDefinition that passes null settings ends with 192. Every
        // one that passes a ThemeSettings ends with 128 or true. forest follows the first form.
        ThemeFontSpec fontSpec11 = ThemeFontSpec.of(ThemeFontSpec.remoteFont("fuzzy-bubbles"));
        ThemeDefinition definition12 = new ThemeDefinition("forest", collection12, "#7F854C", s12, serialized12,
                fontSpec11, null, 192);
        ThemeWallpaper.WallpaperCollection collection13 = new ThemeWallpaper.WallpaperCollection("plants", "calathea");
        AnyconsConfig.Marble.ColorPalette palette4 = AnyconsConfig.Marble.ColorPalette.THEME_COLORS;
        AnyconsStyle style6 = AnyconsStyle.MARBLE;
        // MARBLE appears only for calathea, in both batches, always with the THEME_COLORS
        // palette4.
        List list13 = Collections.singletonList(palette4);
        StringBuilder builder13 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style6, builder13, list13)) {
            AnyconsKeys.appendOptions(list13, builder13, ".", ".", 56);
        }
        String s13 = builder13.toString();
        RemoteFont font16 = new RemoteFont("righteous");
        DefaultStyle.Serialized serialized13 = new DefaultStyle.Serialized(font16);
        ThemeFontSpec fontSpec12 = ThemeFontSpec.of(ThemeFontSpec.remoteFont("righteous"));
        ThemeSettings settings11 = new ThemeSettings(null, 0, squircle, 15);
        ThemeDefinition definition13 = new ThemeDefinition("calathea", collection13, "#427258", s13, serialized13,
                fontSpec12, settings11, 128);
        ThemeWallpaper.WallpaperCollection collection14 = new ThemeWallpaper.WallpaperCollection("gradient", "aurora");
        List list14 = Collections.singletonList(palette3);
        StringBuilder builder14 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style5, builder14, list14)) {
            AnyconsKeys.appendOptions(list14, builder14, ".", ".", 56);
        }
        String s14 = builder14.toString();
        RemoteFont font17 = new RemoteFont("patrick-hand");
        DefaultStyle.Serialized serialized14 = new DefaultStyle.Serialized(font17);
        ThemeFontSpec fontSpec13 = ThemeFontSpec.of(ThemeFontSpec.remoteFont("patrick-hand"));
        ThemeDefinition definition14 = new ThemeDefinition("aurora", collection14, "#6578E8", s14, serialized14,
                fontSpec13, null, 192);
        ThemeWallpaper.WallpaperCollection collection15 = new ThemeWallpaper.WallpaperCollection("lofi", "cosy-couch");
        // cozy_skyline uses the Sticker APP_COLORS palette, while moody_sunset uses THEME_COLORS,
        // and red_mountain and purple_clouds use CORAL.
        AnyconsConfig.Sticker.ColorPalette palette5 = AnyconsConfig.Sticker.ColorPalette.APP_COLORS;
        List list15 = Collections.singletonList(palette5);
        StringBuilder builder15 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style2, builder15, list15)) {
            AnyconsKeys.appendOptions(list15, builder15, ".", ".", 56);
        }
        String s15 = builder15.toString();
        RemoteFont font18 = new RemoteFont("tsukimi-rounded", 7);
        DefaultStyle.Serialized serialized15 = new DefaultStyle.Serialized(font18);
        ThemeFontSpec fontSpec14 = ThemeFontSpec.of(ThemeFontSpec.remoteFontVariant("tsukimi-rounded", 7));
        ThemeDefinition definition15 = new ThemeDefinition("cozy_skyline", collection15, "#DB422D", s15, serialized15,
                fontSpec14, null, 192);
        ThemeWallpaper.WallpaperCollection collection16 = new ThemeWallpaper.WallpaperCollection("anime", "mist");
        AnyconsConfig.Dots.Shape shape1 = AnyconsConfig.Dots.Shape.DIAMOND;
        List list16 = CollectionsKt.listOf(shape1, palette1);
        StringBuilder builder16 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style3, builder16, list16)) {
            AnyconsKeys.appendOptions(list16, builder16, ".", ".", 56);
        }
        String s16 = builder16.toString();
        RemoteFont font19 = new RemoteFont("nothing-you-could-do");
        DefaultStyle.Serialized serialized16 = new DefaultStyle.Serialized(font19);
        ThemeFontSpec fontSpec15 = ThemeFontSpec.of(ThemeFontSpec.remoteFont("nothing-you-could-do"));
        // list17 is built from an array, so presets keeps the order written here, from definition
        // (plasma) to mountain_path. mountain_path is constructed inline inside the array and has
        // no local of its own.
        List list17 = CollectionsKt.listOf(new ThemeDefinition[]{definition, definition1,
                definition2, definition3, definition4, definition5, definition6, definition7, definition8, definition9,
                definition10, definition11, definition12, definition13, definition14, definition15,
                new ThemeDefinition("mountain_path", collection16, "#922921", s16, serialized16, fontSpec15, null, 192)});
        ThemeWallpaper.WallpaperCollection collection17 = new ThemeWallpaper.WallpaperCollection("hidden",
                "red-mountain");
        AnyconsConfig.Sticker.ColorPalette palette6 = AnyconsConfig.Sticker.ColorPalette.CORAL;
        // palette6, the Sticker CORAL constant, serves red_mountain here and purple_clouds below.
        List list18 = Collections.singletonList(palette6);
        StringBuilder builder17 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style2, builder17, list18)) {
            AnyconsKeys.appendOptions(list18, builder17, ".", ".", 56);
        }
        String s17 = builder17.toString();
        // reenie-beanie is the first font of the DayOfWeek pair for red_mountain and appears
        // nowhere else in the block.
        RemoteFont font20 = new RemoteFont("reenie-beanie");
        RemoteFont font21 = new RemoteFont("gaegu", 7);
        // DayOfWeek styles take two fonts. The second one ("gaegu" variant 7) is the same family
        // and variant as the theme font of fontSpec16.
        DayOfWeekStyle.Serialized serialized17 = new DayOfWeekStyle.Serialized(font20, font21);
        ThemeFontSpec fontSpec16 = ThemeFontSpec.of(ThemeFontSpec.remoteFontVariant("gaegu", 7));
        ThemeDefinition definition16 = new ThemeDefinition("red_mountain", collection17, "#AC404C", s17, serialized17,
                fontSpec16, null, 192);
        ThemeWallpaper.WallpaperCollection collection18 = new ThemeWallpaper.WallpaperCollection("hidden", "wall-cat");
        AnyconsConfig.Bright.ColorPalette palette7 = AnyconsConfig.Bright.ColorPalette.THEME_COLORS;
        AnyconsStyle style7 = AnyconsStyle.BRIGHT;
        // palette7, the Bright THEME_COLORS constant, is shared by wall_cat,
        // mediterranean_village, night_frog and dark_forest_road.
        List list19 = Collections.singletonList(palette7);
        StringBuilder builder18 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style7, builder18, list19)) {
            AnyconsKeys.appendOptions(list19, builder18, ".", ".", 56);
        }
        String s18 = builder18.toString();
        RemoteFont font22 = new RemoteFont("sacramento");
        RemoteFont font23 = new RemoteFont("pangolin");
        // The second font of wall_cat's pair, pangolin, is the same family its theme font uses.
        DayOfWeekStyle.Serialized serialized18 = new DayOfWeekStyle.Serialized(font22, font23);
        ThemeFontSpec fontSpec17 = ThemeFontSpec.of(ThemeFontSpec.remoteFont("pangolin"));
        ThemeSettings settings12 = new ThemeSettings(null, 0, circle, 15);
        ThemeDefinition definition17 = new ThemeDefinition("wall_cat", collection18, "#95CEEC", s18, serialized18,
                fontSpec17, settings12, 128);
        ThemeWallpaper.WallpaperCollection collection19 = new ThemeWallpaper.WallpaperCollection("hidden",
                "purple-clouds");
        List list20 = Collections.singletonList(palette6);
        StringBuilder builder19 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style2, builder19, list20)) {
            AnyconsKeys.appendOptions(list20, builder19, ".", ".", 56);
        }
        String s19 = builder19.toString();
        RemoteFont font24 = new RemoteFont("lexend", 7);
        // VerticalClockStyle.Serialized takes a single RemoteFont. purple_clouds pairs a lexend
        // clock font with a manrope variant 7 theme font, so the clock and text families differ.
        VerticalClockStyle.Serialized serialized19 = new VerticalClockStyle.Serialized(font24);
        ThemeFontSpec fontSpec18 = ThemeFontSpec.of(ThemeFontSpec.remoteFontVariant("manrope", 7));
        ThemeDefinition definition18 = new ThemeDefinition("purple_clouds", collection19, "#AD71D9", s19, serialized19,
                fontSpec18, null, 192);
        ThemeWallpaper.WallpaperCollection collection20 = new ThemeWallpaper.WallpaperCollection("hidden",
                "coastal-village");
        List list21 = Collections.singletonList(palette7);
        StringBuilder builder20 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style7, builder20, list21)) {
            AnyconsKeys.appendOptions(list21, builder20, ".", ".", 56);
        }
        String s20 = builder20.toString();
        RemoteFont font25 = new RemoteFont("ribeye");
        // mediterranean_village is the theme id, while its wallpaper string is "coastal-village".
        OverlapClockStyle.Serialized serialized20 = new OverlapClockStyle.Serialized(font25);
        ThemeFontSpec fontSpec19 = ThemeFontSpec.of(ThemeFontSpec.remoteFontVariant("tsukimi-rounded", 7));
        ThemeSettings settings13 = new ThemeSettings(null, 0, squircle, 15);
        ThemeDefinition definition19 = new ThemeDefinition("mediterranean_village", collection20, "#EBC85C", s20,
                serialized20, fontSpec19, settings13, 128);
        ThemeWallpaper.WallpaperCollection collection21 = new ThemeWallpaper.WallpaperCollection("hidden",
                "lilypad-river");
        List list22 = CollectionsKt.listOf(shade, thickness);
        StringBuilder builder21 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style, builder21, list22)) {
            AnyconsKeys.appendOptions(list22, builder21, ".", ".", 56);
        }
        String s21 = builder21.toString();
        RemoteFont font26 = new RemoteFont("modak");
        OverlapClockStyle.Serialized serialized21 = new OverlapClockStyle.Serialized(font26);
        ThemeFontSpec fontSpec20 = ThemeFontSpec.of(ThemeFontSpec.remoteFontVariant("tsukimi-rounded", 7));
        ThemeSettings settings14 = new ThemeSettings(null, 0, circle, 15);
        ThemeDefinition definition20 = new ThemeDefinition("lilypad_river", collection21, "#CD9FAD", s21, serialized21,
                fontSpec20, settings14, 128);
        ThemeWallpaper.WallpaperCollection collection22 = new ThemeWallpaper.WallpaperCollection("hidden", "night-frog");
        List list23 = Collections.singletonList(palette7);
        StringBuilder builder22 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style7, builder22, list23)) {
            AnyconsKeys.appendOptions(list23, builder22, ".", ".", 56);
        }
        String s22 = builder22.toString();
        // night_frog builds its clock font and its theme font from the same family and variant,
        // gaegu 7.
        RemoteFont font27 = new RemoteFont("gaegu", 7);
        OverlapClockStyle.Serialized serialized22 = new OverlapClockStyle.Serialized(font27);
        ThemeFontSpec fontSpec21 = ThemeFontSpec.of(ThemeFontSpec.remoteFontVariant("gaegu", 7));
        ThemeSettings settings15 = new ThemeSettings(null, 0, circle, 15);
        ThemeDefinition definition21 = new ThemeDefinition("night_frog", collection22, "#C9E26C", s22, serialized22,
                fontSpec21, settings15, 128);
        ThemeWallpaper.WallpaperCollection collection23 = new ThemeWallpaper.WallpaperCollection("hidden",
                "white-clouds");
        List list24 = Collections.singletonList(palette3);
        StringBuilder builder23 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style5, builder23, list24)) {
            AnyconsKeys.appendOptions(list24, builder23, ".", ".", 56);
        }
        String s23 = builder23.toString();
        RemoteFont font28 = new RemoteFont("lilita-one");
        OverlapClockStyle.Serialized serialized23 = new OverlapClockStyle.Serialized(font28);
        // white_clouds pairs a lilita-one clock with sour-gummy variant 5, while poppies uses
        // sour-gummy with no variant.
        ThemeFontSpec fontSpec22 = ThemeFontSpec.of(ThemeFontSpec.remoteFontVariant("sour-gummy", 5));
        ThemeDefinition definition22 = new ThemeDefinition("white_clouds", collection23, "#5FB2E9", s23, serialized23,
                fontSpec22, null, 192);
        ThemeWallpaper.WallpaperCollection collection24 = new ThemeWallpaper.WallpaperCollection("hidden",
                "dark-forest-road");
        List list25 = Collections.singletonList(palette7);
        StringBuilder builder24 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style7, builder24, list25)) {
            AnyconsKeys.appendOptions(list25, builder24, ".", ".", 56);
        }
        String s24 = builder24.toString();
        RemoteFont font29 = new RemoteFont("lexend", 3);
        VerticalClockStyle.Serialized serialized24 = new VerticalClockStyle.Serialized(font29);
        // dark_forest_road shares lexend variant 3 with carbon's clock font but takes manrope
        // variant 5 for text.
        ThemeFontSpec fontSpec23 = ThemeFontSpec.of(ThemeFontSpec.remoteFontVariant("manrope", 5));
        ThemeSettings settings16 = new ThemeSettings(null, 0, squircle, 15);
        ThemeDefinition definition23 = new ThemeDefinition("dark_forest_road", collection24, "#E75A3B", s24,
                serialized24, fontSpec23, settings16, 128);
        ThemeWallpaper.WallpaperCollection collection25 = new ThemeWallpaper.WallpaperCollection("hidden",
                "night-plane");
        // This is the only icon key built without newKeyBuilder. It concatenates the prefix with
        // TEXTURE.getSerialized() and passes no options, so appendStyle and appendOptions never
        // run for night_plane.
        String s25 = "~nld." + AnyconsStyle.TEXTURE.getSerialized();
        RemoteFont font30 = new RemoteFont("big-shoulders");
        OverlapClockStyle.Serialized serialized25 = new OverlapClockStyle.Serialized(font30);
        ThemeFontSpec fontSpec24 = ThemeFontSpec.of(ThemeFontSpec.remoteFontVariant("manrope", 6));
        ThemeSettings settings17 = new ThemeSettings(null, 0, squircle, 15);
        ThemeDefinition definition24 = new ThemeDefinition("night_plane", collection25, "#C2C2C2", s25, serialized25,
                fontSpec24, settings17, 128);
        ThemeWallpaper.WallpaperCollection collection26 = new ThemeWallpaper.WallpaperCollection("hidden",
                "blue-mountains");
        List list26 = CollectionsKt.listOf(thickness3, palette2);
        StringBuilder builder25 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style4, builder25, list26)) {
            AnyconsKeys.appendOptions(list26, builder25, ".", ".", 56);
        }
        String s26 = builder25.toString();
        // MinimalistTextStyles.primary is taken as is, with no font passed in. blue_mountains,
        // carbon and white in this batch all receive this same object.
        MinimalistTextStyle.Serialized minimalistText = MinimalistTextStyles.primary;
        ThemeFontSpec fontSpec25 = ThemeFontSpec.of(ThemeFontSpec.remoteFont("lexend"));
        ThemeDefinition definition25 = new ThemeDefinition("blue_mountains", collection26, "#E8A25F", s26,
                minimalistText, fontSpec25, null, 192);
        // From here the ids of list17 repeat, from plasma to mountain_path, with the same
        // wallpaper, color and icon inputs. Several of them get a different clock style, such as
        // plasma, way_home, eucalyptus, moody_sunset and shore.
        ThemeWallpaper.WallpaperCollection collection27 = new ThemeWallpaper.WallpaperCollection("abstract", "plasma");
        List list27 = CollectionsKt.listOf(shade, thickness);
        StringBuilder builder26 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style, builder26, list27)) {
            AnyconsKeys.appendOptions(list27, builder26, ".", ".", 56);
        }
        String s27 = builder26.toString();
        BigSmallClockStyle.Serialized bigSmallClock = BigSmallClockStyles.primary;
        // copyWithFont takes the shared bigSmallClock and a new RemoteFont. The same base is
        // passed again for moody_sunset (merienda 7) and shore (molle italic), so each gets its
        // own result.
        BigSmallClockStyle.Serialized serialized26 = BigSmallClockStyle.Serialized.copyWithFont(bigSmallClock,
                new RemoteFont("righteous"));
        RemoteFont font31 = ThemeFontSpec.remoteFont("righteous");
        ThemeSettings settings18 = new ThemeSettings(scale110, 0, circle, 14);
        ThemeFontSpec fontSpec26 = ThemeFontSpec.of(font31);
        ThemeDefinition definition26 = new ThemeDefinition("plasma", collection27, "#7C6DB5", s27, serialized26,
                fontSpec26, settings18, true);
        ThemeWallpaper.WallpaperCollection collection28 = new ThemeWallpaper.WallpaperCollection("lofi", "way-home");
        List list28 = CollectionsKt.listOf(shade, thickness);
        StringBuilder builder27 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style, builder27, list28)) {
            AnyconsKeys.appendOptions(list28, builder27, ".", ".", 56);
        }
        String s28 = builder27.toString();
        // OverlapClockStyles.cherryBombStyle is one shared object, used for way_home here and for
        // cozy_skyline later in this batch.
        OverlapClockStyle.Serialized overlapClock = OverlapClockStyles.cherryBombStyle;
        RemoteFont font32 = ThemeFontSpec.remoteFontVariant("tsukimi-rounded", 7);
        ThemeSettings settings19 = new ThemeSettings(null, 0, squircle, 15);
        ThemeFontSpec fontSpec27 = ThemeFontSpec.of(font32);
        ThemeDefinition definition27 = new ThemeDefinition("way_home", collection28, "#EE5D46", s28,
                overlapClock, fontSpec27, settings19, true);
        ThemeWallpaper.WallpaperCollection collection29 = new ThemeWallpaper.WallpaperCollection("hidden", "poppies");
        List list29 = CollectionsKt.listOf(type, thickness1);
        StringBuilder builder28 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style1, builder28, list29)) {
            AnyconsKeys.appendOptions(list29, builder28, ".", ".", 56);
        }
        String s29 = builder28.toString();
        RemoteFont font33 = new RemoteFont("gamja-flower");
        DefaultStyle.Serialized serialized27 = new DefaultStyle.Serialized(font33);
        RemoteFont font34 = ThemeFontSpec.remoteFont("sour-gummy");
        ThemeSettings settings20 = new ThemeSettings(scale092, 0, null, 26);
        ThemeFontSpec fontSpec28 = ThemeFontSpec.of(font34);
        ThemeDefinition definition28 = new ThemeDefinition("poppies", collection29, "#FDDEDC", s29, serialized27,
                fontSpec28, settings20, true);
        ThemeWallpaper.WallpaperCollection collection30 = new ThemeWallpaper.WallpaperCollection("hidden", "eucalyptus");
        List list30 = CollectionsKt.listOf(shade, thickness2);
        StringBuilder builder29 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style, builder29, list30)) {
            AnyconsKeys.appendOptions(list30, builder29, ".", ".", 56);
        }
        String s30 = builder29.toString();
        // VerticalClockStyles.primary is shared by eucalyptus and vines in this batch.
        VerticalClockStyle.Serialized verticalClock = VerticalClockStyles.primary;
        ThemeFontSpec fontSpec29 = ThemeFontSpec.of(ThemeFontSpec.remoteFontVariant("tsukimi-rounded", 6));
        ThemeSettings settings21 = new ThemeSettings(null, 0, squircle, 11);
        ThemeDefinition definition29 = new ThemeDefinition("eucalyptus", collection30, "#CACB9B", s30,
                verticalClock, fontSpec29, settings21, 128);
        ThemeWallpaper.WallpaperCollection collection31 = new ThemeWallpaper.WallpaperCollection("hidden",
                "moody-sunset");
        List list31 = Collections.singletonList(palette);
        StringBuilder builder30 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style2, builder30, list31)) {
            AnyconsKeys.appendOptions(list31, builder30, ".", ".", 56);
        }
        String s31 = builder30.toString();
        BigSmallClockStyle.Serialized serialized28 = BigSmallClockStyle.Serialized.copyWithFont(bigSmallClock,
                new RemoteFont("merienda", 7));
        ThemeFontSpec fontSpec30 = ThemeFontSpec.of(ThemeFontSpec.remoteFont("merienda"));
        ThemeSettings settings22 = new ThemeSettings(scale120, 0, null, 30);
        ThemeDefinition definition30 = new ThemeDefinition("moody_sunset", collection31, "#FBBB1F", s31, serialized28,
                fontSpec30, settings22, 128);
        ThemeWallpaper.WallpaperCollection collection32 = new ThemeWallpaper.WallpaperCollection("hidden", "shore");
        List list32 = CollectionsKt.listOf(shade1, thickness);
        StringBuilder builder31 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style, builder31, list32)) {
            AnyconsKeys.appendOptions(list32, builder31, ".", ".", 56);
        }
        String s32 = builder31.toString();
        BigSmallClockStyle.Serialized serialized29 = BigSmallClockStyle.Serialized.copyWithFont(bigSmallClock,
                new RemoteFont("molle", "italic"));
        ThemeFontSpec fontSpec31 = ThemeFontSpec.of(ThemeFontSpec.remoteFont("kalam"));
        ThemeSettings settings23 = new ThemeSettings(null, 0, circle, 15);
        ThemeDefinition definition31 = new ThemeDefinition("shore", collection32, "#1E99C7", s32, serialized29,
                fontSpec31, settings23, 128);
        ThemeWallpaper.WallpaperCollection collection33 = new ThemeWallpaper.WallpaperCollection("abstract",
                "black-dunes");
        List list33 = CollectionsKt.listOf(shape, palette1);
        StringBuilder builder32 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style3, builder32, list33)) {
            AnyconsKeys.appendOptions(list33, builder32, ".", ".", 56);
        }
        String s33 = builder32.toString();
        // serialized30 holds OverlapClockStyles.bigShouldersStyle and is passed to dune, desert
        // and calathea. It is not a DefaultStyle like the one dune used in list17.
        OverlapClockStyle.Serialized serialized30 = OverlapClockStyles.bigShouldersStyle;
        ThemeFontSpec fontSpec32 = ThemeFontSpec.of(ThemeFontSpec.remoteFont("montserrat"));
        ThemeSettings settings24 = new ThemeSettings(scale110, 0, null, 30);
        ThemeDefinition definition32 = new ThemeDefinition("dune", collection33, "#C5C5C5", s33, serialized30,
                fontSpec32, settings24, 128);
        ThemeWallpaper.WallpaperCollection collection34 = new ThemeWallpaper.WallpaperCollection("gradient", "carbon");
        List list34 = CollectionsKt.listOf(type, thickness1);
        StringBuilder builder33 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style1, builder33, list34)) {
            AnyconsKeys.appendOptions(list34, builder33, ".", ".", 56);
        }
        String s34 = builder33.toString();
        ThemeFontSpec fontSpec33 = ThemeFontSpec.of(ThemeFontSpec.remoteFont("lexend"));
        ThemeSettings settings25 = new ThemeSettings(null, 0, circle, 15);
        ThemeDefinition definition33 = new ThemeDefinition("carbon", collection34, "#bbbbbb", s34, minimalistText,
                fontSpec33, settings25, 128);
        ThemeWallpaper.WallpaperCollection collection35 = new ThemeWallpaper.WallpaperCollection("abstract",
                "solid-white");
        List list35 = CollectionsKt.listOf(type1, thickness1);
        StringBuilder builder34 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style1, builder34, list35)) {
            AnyconsKeys.appendOptions(list35, builder34, ".", ".", 56);
        }
        String s35 = builder34.toString();
        ThemeFontSpec fontSpec34 = ThemeFontSpec.of(ThemeFontSpec.remoteFontVariant("manrope", 2));
        ThemeSettings settings26 = new ThemeSettings(null, 0, null, 27);
        ThemeDefinition definition34 = new ThemeDefinition("white", collection35, "#FFFFFF", s35, minimalistText,
                fontSpec34, settings26, 128);
        ThemeWallpaper.WallpaperCollection collection36 = new ThemeWallpaper.WallpaperCollection("plants",
                "turtle-vine");
        List list36 = CollectionsKt.listOf(shade, thickness2);
        StringBuilder builder35 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style, builder35, list36)) {
            AnyconsKeys.appendOptions(list36, builder35, ".", ".", 56);
        }
        String s36 = builder35.toString();
        ThemeFontSpec fontSpec35 = ThemeFontSpec.of(ThemeFontSpec.remoteFont("montserrat"));
        ThemeSettings settings27 = new ThemeSettings(null, 80, circle, 3);
        ThemeDefinition definition35 = new ThemeDefinition("vines", collection36, "#73962D", s36, verticalClock,
                fontSpec35, settings27, 128);
        ThemeWallpaper.WallpaperCollection collection37 = new ThemeWallpaper.WallpaperCollection("abstract",
                "blue-smoke");
        List list37 = CollectionsKt.listOf(shade, thickness2);
        StringBuilder builder36 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style, builder36, list37)) {
            AnyconsKeys.appendOptions(list37, builder36, ".", ".", 56);
        }
        String s37 = builder36.toString();
        // blue_smoke here swaps the single nunito DefaultStyle for a DayOfWeek pair but keeps the
        // settings values from list17, null, 90, ROUNDED_SQUARE and 3.
        RemoteFont font35 = new RemoteFont("lexend", 9);
        RemoteFont font36 = new RemoteFont("nunito");
        // Here the first font is "lexend" variant 9 and the second is "nunito", which matches the
        // theme font of fontSpec36.
        DayOfWeekStyle.Serialized serialized31 = new DayOfWeekStyle.Serialized(font35, font36);
        ThemeFontSpec fontSpec36 = ThemeFontSpec.of(ThemeFontSpec.remoteFont("nunito"));
        ThemeSettings settings28 = new ThemeSettings(null, 90, roundedSquare, 3);
        ThemeDefinition definition36 = new ThemeDefinition("blue_smoke", collection37, "#2967C8", s37, serialized31,
                fontSpec36, settings28, 128);
        ThemeWallpaper.WallpaperCollection collection38 = new ThemeWallpaper.WallpaperCollection("abstract", "desert");
        List list38 = CollectionsKt.listOf(thickness3, palette2);
        StringBuilder builder37 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style4, builder37, list38)) {
            AnyconsKeys.appendOptions(list38, builder37, ".", ".", 56);
        }
        String s38 = builder37.toString();
        // desert again passes the Pro singleton and null settings with 192. Only its clock style
        // changes from list17.
        ThemeDefinition definition37 = new ThemeDefinition("desert", collection38, "#12267B", s38, serialized30, pro,
                null, 192);
        ThemeWallpaper.WallpaperCollection collection39 = new ThemeWallpaper.WallpaperCollection("anime", "cedars");
        List list39 = Collections.singletonList(palette3);
        StringBuilder builder38 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style5, builder38, list39)) {
            AnyconsKeys.appendOptions(list39, builder38, ".", ".", 56);
        }
        String s39 = builder38.toString();
        RemoteFont font37 = new RemoteFont("slackside-one");
        DefaultStyle.Serialized serialized32 = new DefaultStyle.Serialized(font37);
        ThemeFontSpec fontSpec37 = ThemeFontSpec.of(ThemeFontSpec.remoteFont("fuzzy-bubbles"));
        ThemeDefinition definition38 = new ThemeDefinition("forest", collection39, "#7F854C", s39, serialized32,
                fontSpec37, null, 192);
        ThemeWallpaper.WallpaperCollection collection40 = new ThemeWallpaper.WallpaperCollection("plants", "calathea");
        List list40 = Collections.singletonList(palette4);
        StringBuilder builder39 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style6, builder39, list40)) {
            AnyconsKeys.appendOptions(list40, builder39, ".", ".", 56);
        }
        String s40 = builder39.toString();
        ThemeFontSpec fontSpec38 = ThemeFontSpec.of(ThemeFontSpec.remoteFont("righteous"));
        ThemeSettings settings29 = new ThemeSettings(null, 0, squircle, 15);
        // calathea keeps a righteous theme font while its clock uses the shared bigShouldersStyle
        // object.
        ThemeDefinition definition39 = new ThemeDefinition("calathea", collection40, "#427258", s40, serialized30,
                fontSpec38, settings29, 128);
        ThemeWallpaper.WallpaperCollection collection41 = new ThemeWallpaper.WallpaperCollection("gradient", "aurora");
        List list41 = Collections.singletonList(palette3);
        StringBuilder builder40 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style5, builder40, list41)) {
            AnyconsKeys.appendOptions(list41, builder40, ".", ".", 56);
        }
        String s41 = builder40.toString();
        RemoteFont font38 = new RemoteFont("patrick-hand");
        DefaultStyle.Serialized serialized33 = new DefaultStyle.Serialized(font38);
        ThemeFontSpec fontSpec39 = ThemeFontSpec.of(ThemeFontSpec.remoteFont("patrick-hand"));
        ThemeDefinition definition40 = new ThemeDefinition("aurora", collection41, "#6578E8", s41, serialized33,
                fontSpec39, null, 192);
        ThemeWallpaper.WallpaperCollection collection42 = new ThemeWallpaper.WallpaperCollection("lofi", "cosy-couch");
        List list42 = Collections.singletonList(palette5);
        StringBuilder builder41 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style2, builder41, list42)) {
            AnyconsKeys.appendOptions(list42, builder41, ".", ".", 56);
        }
        String s42 = builder41.toString();
        ThemeFontSpec fontSpec40 = ThemeFontSpec.of(ThemeFontSpec.remoteFontVariant("tsukimi-rounded", 7));
        // cozy_skyline here reuses overlapClock, the same object given to way_home in this batch.
        ThemeDefinition definition41 = new ThemeDefinition("cozy_skyline", collection42, "#DB422D", s42,
                overlapClock, fontSpec40, null, 192);
        ThemeWallpaper.WallpaperCollection collection43 = new ThemeWallpaper.WallpaperCollection("anime", "mist");
        List list43 = CollectionsKt.listOf(shape1, palette1);
        StringBuilder builder42 = AnyconsKeys.newKeyBuilder("~nld.");
        if (!AnyconsKeys.appendStyle(style3, builder42, list43)) {
            AnyconsKeys.appendOptions(list43, builder42, ".", ".", 56);
        }
        String s43 = builder42.toString();
        RemoteFont font39 = new RemoteFont("nothing-you-could-do");
        DefaultStyle.Serialized serialized34 = new DefaultStyle.Serialized(font39);
        ThemeFontSpec fontSpec41 = ThemeFontSpec.of(ThemeFontSpec.remoteFont("nothing-you-could-do"));
        // This array lists red_mountain through mountain_path in construction order, twenty-seven
        // entries. mountain_path is again built inline at the end.
        CollectionsKt.listOf(new ThemeDefinition[]{definition16, definition17, definition18,
                definition19, definition20, definition21, definition22, definition23, definition24, definition25,
                definition26, definition27, definition28, definition29, definition30, definition31, definition32,
                definition33, definition34, definition35, definition36, definition37, definition38, definition39,
                definition40, definition41,
                new ThemeDefinition("mountain_path", collection43, "#922921", s43, serialized34, fontSpec41, null, 192)});
        // Only list17 is assigned, so presets contains exactly those seventeen
        // definitions.
        presets = list17;
    }
}
