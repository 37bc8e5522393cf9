package app.audio;

/** A field directive of the offset format, added by addNullElement. */
public final class NullDescriptor {
}
