/* Stand-in for the Sesame bridge library (see SesameFrontend): one of Sesame's shortcuts, its id, label and intent URI. */
package ninja.sesame.lib.bridge.v1;

public final class SesameShortcut {
    public final String id;
    public final String label;
    public final String intentUri;

    public SesameShortcut(String id, String label, String intentUri) {
        this.id = id;
        this.label = label;
        this.intentUri = intentUri;
    }
}
