package app.audio;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/** The reference to a class's mutable property, by its name and getter signature. */
public final class PropertyReferenceImpl extends MutablePropertyReference1Impl {
    public PropertyReferenceImpl(Class owner, String name, String signature) {
        // The trailing 0 sets no extra flags on the Kotlin property reference.
        super(owner, name, signature, 0);
    }
}
