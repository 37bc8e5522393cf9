package app.audio;

/** Builds an API's client connection; the int names which API's. */
public final class ClientBuilder {
    /**
     * Fixed at construction; this class gives its value no meaning.
     */
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }
}
