package app.audio;

/** The field directives an offset format builder accepts. */
public interface DirectiveTarget {
    void addNullElement();

    void addAnonymousElement();
}
