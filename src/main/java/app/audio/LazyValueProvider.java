/*
 * A Task whose invoke result is picked by the index fixed at construction. The results cover
 * dispatcher and exception-handler lists, an LRU cache, a whitespace pattern,
 * kotlinx.serialization serializers and a class descriptor, a notification-listener check,
 * element-list descriptors and java.time offset formatters. No field stores a result, so a caller
 * that needs one shared value must keep it. Indices 0 to 28 each select a case; any other value,
 * negative included, yields the +HHMM formatter.
 */
package app.audio;

import android.util.LruCache;

import dralalio.launcher.backend.analytics.usage.model.UsageReport;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.themes.ThemeFont;
import dralalio.launcher.themes.ThemeWallpaper;

import java.time.format.DateTimeFormatterBuilder;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.regex.Pattern;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class LazyValueProvider implements Task {
    public final int index;

    public LazyValueProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                Iterator iterator;
                try {
                    // Same shape as a ServiceLoader lookup over one fixed provider: the list holds
                    // exactly this factory. Any failure while making the iterator surfaces as
                    // ServiceConfigurationError, the type ServiceLoader itself throws.
                    iterator = Arrays.asList(new AndroidDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return CollectionsKt.toList(SequencesKt.toList(SequencesKt.asSequence(iterator)));
            }
            case 1: {
                Iterator iterator;
                try {
                    // A zero-length array, so this case always yields an empty list.
                    iterator = Arrays.asList(new CoroutineExceptionHandler[0]).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return CollectionsKt.toList(SequencesKt.toList(SequencesKt.asSequence(iterator)));
            }
            case 2:
                // With LruCache's default size of one per entry, this holds at most 64 entries
                // before evicting the least recently used.
                return new LruCache<>(64);
            case 3: {
                // Decodes an obfuscated constant string
                byte[] bytes = {86, 14, 49, 91, 100, 82, 86, 79, 73, 114, 74, 93, 90, 31, 41, 53};
                // Before each byte the key is advanced to key*71 % 37, keeping it in 0 to 36, and
                // then added to that byte; the 16 results are read as UTF-8.
                int key = 246;
                for (int i = 0; i < 16; i++) {
                    byte b = bytes[i];
                    key = key * 71 % 37;
                    bytes[i] = (byte) ((b + key) % 256);
                }
                return new String(bytes, Charsets.UTF_8);
            }
            case 4:
                // Matches one or more whitespace characters, so splitting "a  b" on it gives "a"
                // and "b".
                return Pattern.compile("\\s+");
            case 5: {
                TakeoutRequestError[] values = TakeoutRequestError.values();
                // Built from the serial name and the enum's constants in declaration order.
                return new EnumSerializer("dralalio.launcher.backend.takeout.model.TakeoutRequestError", values);
            }
            case 6: {
                return TakeoutRequestError.Companion.serializer();
            }
            case 7: {
                return ThemeWallpaper.Companion.serializer();
            }
            case 8: {
                return AtAGlanceStyleHolder.Companion.serializer();
            }
            case 9: {
                return ThemeFont.Companion.serializer();
            }
            case 10:
                return new ObjectSerializer("default", ThemeFont.Default.INSTANCE, new Annotation[0]);
            case 11:
                return new ObjectSerializer("neo", ThemeFont.Pro.INSTANCE, new Annotation[0]);
            case 12: {
                HideFavoritesLabelsOverride[] values = HideFavoritesLabelsOverride.values();
                return new EnumSerializer("dralalio.launcher.theming.HideFavoritesLabelsOverride", values);
            }
            case 13: {
                // Serial names pair with constants by position, so these arrays must follow the
                // enum's declaration order and length; the null entries mean no per-constant
                // annotations.
                return EnumsKt.createMarkedEnumSerializer("dralalio.launcher.theming.TextThemeMode",
                        TextThemeMode.values(), new String[]{"light", "dark"},
                        new Annotation[][]{null, null});
            }
            case 14: {
                return EnumsKt.createMarkedEnumSerializer("dralalio.launcher.icon.icon_pack.nld_icon_pack.AdaptiveAnyconsShapeOverride",
                        ClockShape.values(), new String[]{"circle", "squircle", "rounded_square"},
                        new Annotation[][]{null, null, null});
            }
            case 15: {
                SerialDescriptor[] descriptors = new SerialDescriptor[0];
                // Same guard kotlinx.serialization applies to descriptor names; with this fixed
                // non-blank name it never throws.
                if (StringsKt.isBlank("kotlinx.datetime.TimeBased")) {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
                DescriptorElementsBuilder elementsBuilder = new DescriptorElementsBuilder("kotlinx.datetime.TimeBased");
                elementsBuilder.element("nanoseconds", LongSerializer.INSTANCE.getDescriptor());
                // The element count comes from the builder, here 1 for "nanoseconds", and the
                // empty array means no type parameters.
                return new BuiltSerialDescriptor("kotlinx.datetime.TimeBased", StructureKind.CLASS.INSTANCE,
                        elementsBuilder.elementNames.size(), ArraysKt.toList(descriptors), elementsBuilder);
            }
            case 16: {
                NotificationListener instance = NotificationListenerHolder.getInstance();
                boolean connected = false;
                // False when no listener instance exists or it has no notificationInfo; true only
                // when both are present.
                if ((instance != null ? instance.notificationInfo : null) != null) {
                    connected = true;
                }
                return Boolean.valueOf(connected);
            }
            case 17:
                return Boolean.TRUE;
            case 18: {
                return new UsageFieldSerializer(1);
            }
            case 19: {
                // Cases 19 to 23 each wrap one report entry serializer so that a whole list of
                // that entry type is encoded.
                return new ArrayListSerializer(UsageReport.FeedEntry.Companion.serializer());
            }
            case 20: {
                return new ArrayListSerializer(UsageReport.Launch.Companion.serializer());
            }
            case 21: {
                return new ArrayListSerializer(UsageReport.Notification.Companion.serializer());
            }
            case 22: {
                return new ArrayListSerializer(UsageReport.Activity.Companion.serializer());
            }
            case 23: {
                return new ArrayListSerializer(UsageReport.SurveyResponse.Companion.serializer());
            }
            case 24: {
                DescriptorBuilder builder = new DescriptorBuilder(new ElementListBuilder(1));
                // Cases 24 and 25 differ only in their SurveyStepAction arguments: one handler and
                // one element go into a fresh builder, and the result is wrapped for return.
                AnimationAwaitKt.addAnnotated(builder, new Handler[]{new SurveyStepAction(14)}, new SurveyStepAction(15));
                return new ResultWrapper(CoroutineHelpers.wrapInResponse(builder));
            }
            case 25: {
                DescriptorBuilder builder = new DescriptorBuilder(new ElementListBuilder(1));
                AnimationAwaitKt.addAnnotated(builder, new Handler[]{new SurveyStepAction(8)}, new SurveyStepAction(9));
                return new ResultWrapper(CoroutineHelpers.wrapInResponse(builder));
            }
            case 26: {
                ElementListBuilder elementListBuilder = new ElementListBuilder(1);
                // Adds by hand the same two entries that DescriptorBuilder.appendHours then
                // appendMinutes would add: an optional int key, then a null element, in that
                // order.
                elementListBuilder.add(new OptionalWrapper(new ElementWrapper(new IntValueKey())));
                elementListBuilder.add(new ElementWrapper(new NullDescriptor()));
                return new ResultWrapper(new NodeRef(elementListBuilder.elements));
            }
            case 27:
                // Parses ids such as "+05:30" or "Z"; case-insensitive parsing also accepts "z".
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter();
            case 28:
                // No colons, with minutes and seconds only when non-zero: 5h30 prints "+0530", 5h
                // prints "+05" and zero prints "Z".
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter();
            // Reached for index 29 and for any index outside 0 to 28.
            default:
                // Always prints hours and minutes: 5h30 gives "+0530" and zero gives "+0000".
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHMM", "+0000").toFormatter();
        }
    }
}
