package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.LruCache;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import dralalio.launcher.R;
import dralalio.launcher.backend.analytics.usage.model.UsageReport;
import dralalio.launcher.text.RemoteFont;
import dralalio.launcher.themes.ThemeFont;
import dralalio.launcher.themes.ThemeWallpaper;
import dralalio.launcher.ui.HomeActivity;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import kotlinx.datetime.UtcOffset;
import kotlinx.datetime.format.DateTimeFormat;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LazyValueProviderTest {
    /**
     * Each index yields a different value, so each cast below holds only for its own index.
     */
    private static Object value(int index) {
        return new LazyValueProvider(index).invoke();
    }

    private static UtcOffset offset(String text) {
        return UtcOffset.Companion.parse(text, kotlinx.datetime.UtcOffsetKt.getIsoUtcOffsetFormat());
    }

    /**
     * Encodes and decodes with the same serializer; equality afterwards shows no field was lost.
     */
    private static Object roundTrip(Object serializer, Object model) {
        KSerializer<Object> kSerializer = (KSerializer<Object>) serializer;
        return Json.Default.decodeFromString(kSerializer, Json.Default.encodeToString(kSerializer, model));
    }

    @Test
    public void themeAndUsageSerializersRoundTripTheModels() {
        // A wallpaper from a collection keeps both its collection and its name.
        ThemeWallpaper wallpaper = new ThemeWallpaper.WallpaperCollection("abstract", "plasma");
        assertEquals(wallpaper, roundTrip(value(7), wallpaper));
        for (ThemeFont font : new ThemeFont[] {ThemeFont.Default.INSTANCE, ThemeFont.Pro.INSTANCE,
                new ThemeFontSpec(new RemoteFont("lexend", 500))}) {
            assertEquals(font, roundTrip(value(9), font));
        }
        // The type written for Pro is its serial name, "neo", not the class name.
        assertEquals("{\"type\":\"neo\"}", Json.Default.encodeToString((KSerializer<Object>) value(9), ThemeFont.Pro.INSTANCE));
        // Enum values are written under lowercase serial names.
        assertEquals("\"dark\"", Json.Default.encodeToString((KSerializer<Object>) value(13), TextThemeMode.DARK));
        assertSame(ClockShape.ROUNDED_SQUARE,
                Json.Default.decodeFromString((KSerializer<Object>) value(14), "\"rounded_square\""));
        // Decoding an enum gives back the very same constant.
        assertSame(HideFavoritesLabelsOverride.HIDDEN, roundTrip(value(12), HideFavoritesLabelsOverride.HIDDEN));
        assertSame(TakeoutRequestError.TOO_MANY_REQUESTS,
                roundTrip(TakeoutRequestError.Companion.serializer(), TakeoutRequestError.TOO_MANY_REQUESTS));
        // A whole list goes through the serializer, not only a single element.
        List<UsageReport.Launch> launches = Arrays.asList(new UsageReport.Launch(3, 0, 1000), new UsageReport.Launch(4, 1, 2000));
        assertEquals(launches, roundTrip(value(20), launches));
        List<UsageReport.SurveyResponse> answers = Arrays.asList(new UsageReport.SurveyResponse(0, "", 4, 1000, 3600000));
        assertEquals(answers, roundTrip(value(23), answers));
    }

    @Test
    public void offsetFormatsWriteAndReadOffsets() {
        UtcOffset offset = offset("+05:30:15");
        // ISO writes seconds only when they are not zero, writes zero as Z and also reads a
        // lowercase z.
        DateTimeFormat<UtcOffset> iso = ((ResultWrapper) value(24)).getFormat();
        assertEquals("+05:30:15", iso.format(offset));
        assertEquals("+05:30", iso.format(offset("+05:30")));
        assertEquals("Z", iso.format(UtcOffset.Companion.getZERO()));
        assertEquals(UtcOffset.Companion.getZERO(), iso.parse("z"));
        // The basic form has no colons and drops zero minutes and seconds, so -05:00 becomes -05.
        DateTimeFormat<UtcOffset> basic = ((ResultWrapper) value(25)).getFormat();
        assertEquals("+053015", basic.format(offset));
        assertEquals("-05", basic.format(offset("-05:00")));
        assertEquals(offset, basic.parse("+053015"));
        // This form always writes hours and minutes, so even zero is +0000.
        DateTimeFormat<UtcOffset> fourDigits = ((ResultWrapper) OffsetFormats.defaultFormat.getValue()).getFormat();
        assertEquals("+0530", fourDigits.format(offset("+05:30")));
        assertEquals("+0000", fourDigits.format(UtcOffset.Companion.getZERO()));
    }

    @Test
    public void httpDateFormatOfSurveyStepActionReadsAndWritesDates() {
        // The action adds its elements to this builder; they are replayed into a real format
        // below.
        DateTimeFormatBuilder builder = new DateTimeFormatBuilder(new ElementListBuilder(1));
        new SurveyStepAction(16).invoke(builder);
        DateTimeFormat<kotlinx.datetime.format.DateTimeComponents> format =
                kotlinx.datetime.format.DateTimeComponents.Companion.Format(b -> {
                    FormatReplay.replay(b, new NodeRef(builder.builder.elements));
                    return kotlin.Unit.INSTANCE;
                });
        kotlinx.datetime.format.DateTimeComponents date = format.parse("Tue, 3 Jun 2008 11:05:30 GMT");
        assertEquals(Integer.valueOf(2008), date.getYear());
        assertEquals(Integer.valueOf(30), date.getSecond());
        assertEquals("Tue, 3 Jun 2008 11:05:30 GMT", format.format(date));
        // Seconds of zero are left out when written.
        assertEquals("Tue, 3 Jun 2008 11:05 GMT", format.format(format.parse("Tue, 3 Jun 2008 11:05:00 GMT")));
        // A two-digit year is read too, as 1970 to 2069.
        assertEquals(Integer.valueOf(1994), format.parse("Sun, 6-Nov-94 08:49:37 GMT").getYear());
    }

    @Test
    public void otherLazyValuesGiveTheirValues() {
        // Case 3 decodes a hidden header name: the same 16 letters and dashes on each call, whatever they spell.
        String header = (String) value(3);
        assertTrue(header, header.matches("[A-Za-z-]{16}"));
        assertEquals(header, value(3));
        // The pattern takes a whole run of spaces and tabs, so no empty pieces appear.
        assertEquals(Arrays.asList("a", "b"), Arrays.asList(((Pattern) value(4)).split("a \t b")));
        // The cache holds at most 64 entries.
        assertEquals(64, ((LruCache<?, ?>) value(2)).maxSize());
        // No notification listener is connected under the host.
        assertFalse((Boolean) value(16));
        // The first element of this descriptor is named nanoseconds.
        assertEquals("nanoseconds", ((kotlinx.serialization.descriptors.SerialDescriptor) value(15)).getElementName(0));
    }

    @Test
    public void usageBreakerAndPermissionDialogsShow() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Step 3 shows the usage breaker onboarding, and step 5 the usage stats permission.
        AppCompatDialog onboarding = DialogPresenter.show(activity, new SurveyStepAction(3));
        assertEquals(activity.getString(R.string.usage_breaker),
                ((TextView) onboarding.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals(activity.getString(R.string.wi_survey_usage_breaker_onboarding_message),
                ((TextView) onboarding.findViewById(R.id.dialog_message)).getText().toString());
        AppCompatDialog permission = DialogPresenter.show(activity, new SurveyStepAction(5));
        assertEquals(activity.getString(R.string.usage_stats_permission_text),
                ((TextView) permission.findViewById(R.id.dialog_message)).getText().toString());
    }
}
