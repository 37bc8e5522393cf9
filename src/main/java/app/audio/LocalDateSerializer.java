/*
 * Converts CalendarDate values to and from text for kotlinx.serialization. Encoding writes the
 * wrapped java.time LocalDate's toString form. Decoding reads a string and parses it with the
 * shared ISO date format held by IsoDateFormats.
 */
package app.audio;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

import kotlinx.datetime.DateTimeFormatException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LocalDateSerializer implements KSerializer {
    public static final LocalDateSerializer INSTANCE = new LocalDateSerializer();
    public static final SerialDescriptor descriptor = DescriptorFactory.create("kotlinx.datetime.LocalDate");

    @Override
    public final void serialize(Encoder encoder, Object value) {
        CalendarDate localDate = (CalendarDate) value;
        // LocalDate.toString yields ISO-8601 text such as 2000-01-31.
        encoder.encodeString(localDate.value.toString());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CalendarDateCompanion companion = CalendarDate.Companion;
        String isoString = decoder.decodeString();
        int defaultFlags = DateFormatDefaults.flags;
        ServiceBinding formatHolder = IsoDateFormats.format;
        DateTextFormat format = (DateTextFormat) formatHolder.getValue();
        companion.getClass();
        // When the resolved format is the holder's own value, parsing goes through java.time on
        // the normalized text. Otherwise the format object parses the raw string itself.
        if (format == (DateTextFormat) formatHolder.getValue()) {
            try {
                LocalDate localDate = LocalDate.parse(DateStrings.normalize(isoString, 6));
                return new CalendarDate(localDate);
            } catch (DateTimeParseException e) {
                // java.time parse errors are rethrown as kotlinx-datetime's
                // DateTimeFormatException, so callers handle one exception type.
                throw new DateTimeFormatException(e);
            }
        }
        return (CalendarDate) format.parse(isoString);
    }

    @Override // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
