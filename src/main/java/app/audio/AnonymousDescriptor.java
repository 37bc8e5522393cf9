package app.audio;

/** A field directive of the offset format, added by addAnonymousElement. */
public final class AnonymousDescriptor {
}
