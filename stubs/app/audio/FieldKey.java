package app.audio;

/** Stand-in for Firebase encoders' FieldDescriptor (not served by any registry): a field's name. */
public final class FieldKey {
    public final String name;

    private FieldKey(String name) {
        this.name = name;
    }

    public static FieldKey of(String name) {
        return new FieldKey(name);
    }
}
