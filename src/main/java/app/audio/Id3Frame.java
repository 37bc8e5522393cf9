package app.audio;

/** The base of an ID3 metadata frame: its four-character frame id. */
public abstract class Id3Frame {
    /**
     * Not checked: any string, of any length, or null, is taken.
     */
    public final String id;

    public Id3Frame(String id) {
        this.id = id;
    }
}
