package app.audio;

/** The node list of a date-time format builder; add sends a node. The int is the builder's kind (1 for a format part). */
public final class ElementListBuilder extends NodeList {
    public final int kind;

    public ElementListBuilder(int kind) {
        this.kind = kind;
    }

    /**
     * Each node goes straight to send, in the order it is added.
     */
    public void add(FormatNode node) {
        send(node);
    }
}
