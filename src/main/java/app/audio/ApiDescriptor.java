package app.audio;

/** A Play services API's name, client builder and client key (Api's shape). */
public final class ApiDescriptor {
    /**
     * Every field is fixed when the descriptor is made.
     */
    public final String name;
    public final ClientBuilder builder;
    public final TokenObject clientKey;

    public ApiDescriptor(String name, ClientBuilder builder, TokenObject clientKey) {
        this.name = name;
        this.builder = builder;
        this.clientKey = clientKey;
    }
}
