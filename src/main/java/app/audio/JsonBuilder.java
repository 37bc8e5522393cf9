package app.audio;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

/** A kotlinx-serialization descriptor being built, under the names the JSON element descriptor calls. */
public final class JsonBuilder {
    public final ClassSerialDescriptorBuilder builder;

    public JsonBuilder(ClassSerialDescriptorBuilder builder) {
        this.builder = builder;
    }

    /** Adds a required element of this name and descriptor. */
    public final void register(String name, JsonAdapter descriptor) {
        // There are no annotations, and isOptional is false, so decoding fails when the input
        // lacks this element.
        this.builder.element(name, descriptor, CollectionsKt.emptyList(), false);
    }
}
