package app.audio;

/** A format part made of one field directive. */
public final class ElementWrapper implements FormatNode {
    public final Object directive;

    /**
     * The directive is held as given, with no type check.
     */
    public ElementWrapper(Object directive) {
        this.directive = directive;
    }
}
