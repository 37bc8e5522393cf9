/*
 * An immutable group of four style collaborators: provider, dispatcher, renderer and factory. All
 * four are set once in the constructor and exposed as public final fields.
 */
package app.audio;

public final class ItemBinding {
    public final StyleProvider primary;
    public final StyleDispatcher secondary;
    public final StyleRenderer tertiary;
    public final StyleFactory quaternary;

    public ItemBinding(StyleProvider primary, StyleDispatcher secondary,
                       StyleRenderer tertiary, StyleFactory quaternary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }
}
