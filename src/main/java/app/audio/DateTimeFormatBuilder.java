package app.audio;

/**
 * A builder of a date-time format (kotlinx-datetime's WithDateTimeComponents): its date and time
 * fields, an offset and fixed text, gathered as format nodes.
 */
public final class DateTimeFormatBuilder implements NodeBuilder {
    public final ElementListBuilder builder;

    public DateTimeFormatBuilder(ElementListBuilder builder) {
        this.builder = builder;
    }

    /**
     * Date fields and time fields go to the same builder, so their order in the format is the
     * order of the calls.
     */
    public final void addDateField(FormatNode field) {
        builder.add(field);
    }

    public final void addTimeField(FormatNode field) {
        builder.add(field);
    }

    /** The parts of an offset format, in their order. */
    public final void appendOffsetFormat(FormatNode format) {
        builder.add(format);
    }

    /** The seconds of the minute, two digits. */
    public final void appendSecond() {
        builder.add(new ElementWrapper(new SecondDirective()));
    }

    @Override
    public final NodeList channelA() {
        // channelA is this builder's own list, so nodes added through it become part of this
        // format.
        return builder;
    }

    @Override
    public final NodeBuilder channelB() {
        // channelB is a new, empty builder and not a copy, so nodes added to it stay out of this
        // format.
        return new DateTimeFormatBuilder(new ElementListBuilder(1));
    }
}
