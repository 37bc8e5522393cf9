package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class PlatformUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void forgetOverrides() {
        // The overrides are held in a static field; clearing it keeps one test's overrides out of
        // the next.
        PlatformUtils.cachedOverrides = null;
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void formatsDaysMonthsAndLocales() {
        assertEquals("3 days", PlatformUtils.formatDays(context, 3));
        assertEquals("March 2024", PlatformUtils.formatMonthYear(1709856000000L));
        assertEquals(Collections.singletonList(Locale.US), PlatformUtils.getUserLocales(context));
        assertEquals("Latn", PlatformUtils.getLocaleScript(Locale.ENGLISH));
        // The regex drops the paragraph tags toHtml wraps around its output, and the whitespace
        // after them.
        assertEquals("<b>bold</b>", PlatformUtils.toHtml(PlatformUtils.fromHtml("<b>bold</b>")).replaceAll("</?p[^>]*>\\s*", ""));
        // An emoji outside the basic plane is one code point, not two chars.
        assertEquals(2, PlatformUtils.codePoints("a\uD83D\uDE00").count());
    }

    @Test
    public void overridesAreReadOnDebugBuildsOnly() throws Exception {
        File dir = context.createDeviceProtectedStorageContext().getDir("phenotype_hermetic", 0);
        try (FileWriter writer = new FileWriter(new File(dir, "overrides.txt"))) {
            // One well-formed line and one malformed one; only the first becomes a flag, and its
            // %20 escapes decode, so "flag%20one" maps to "value 1".
            writer.write("com.example flag%20one value%201\nbroken line\n");
        }
        // A user build with release keys must get the absent source even though the overrides file
        // exists.
        ShadowBuild.setType("user");
        ShadowBuild.setTags("release-keys");
        assertSame(AbsentOverrideSource.instance, PlatformUtils.getOverrideSource(context));

        // Cleared so the debug-build read does not reuse what the release-build read left behind.
        PlatformUtils.cachedOverrides = null;
        ShadowBuild.setType("userdebug");
        ShadowBuild.setTags("test-keys");
        FileOverrides overrides = (FileOverrides) PlatformUtils.getOverrideSource(context).get();
        assertEquals(1, overrides.flagsByPackage.size());
        assertEquals("value 1", ((CompactMap) overrides.flagsByPackage.get("com.example")).get("flag one"));
    }
}
