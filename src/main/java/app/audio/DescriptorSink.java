package app.audio;

/**
 * A date-time format builder as the format helpers see it: its node list is channelA and a fresh
 * builder of the same kind is channelB.
 */
public interface DescriptorSink extends NodeBuilder {
    DescriptorSink createEmpty();

    ElementListBuilder getBuilder();

    /** Adds the element, read also as any of the alternatives. */
    void addAnnotated(Handler[] handlers, Handler element);

    /** Adds a fixed text. */
    void addNamed(String string);

    /** Adds an optional element that the text stands for when it is left out. */
    void addNamedAnnotated(String string, Handler element);

    @Override
    default NodeList channelA() {
        // channelA is the builder's own list, so nodes added through it land in this format.
        return getBuilder();
    }

    @Override
    default NodeBuilder channelB() {
        // channelB is a new, empty sink from createEmpty and not a copy of this one.
        return createEmpty();
    }
}
