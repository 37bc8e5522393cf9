package app.audio;

import java.lang.annotation.Annotation;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * A descriptor that asks its factory for the real descriptor on first use, so descriptors that refer to each
 * other can be built (kotlinx-serialization's deferred descriptor).
 */
public final class JsonAdapter implements SerialDescriptor {
    /**
     * The factory runs on the first call of any member, not in the constructor, so a descriptor
     * can refer to one that is not built yet.
     */
    private final Lazy<SerialDescriptor> original;

    public JsonAdapter(Function0<? extends SerialDescriptor> factory) {
        // Kotlin's lazy is synchronized by default, so the factory runs at most once, even when
        // several threads reach it together.
        this.original = LazyKt.lazy(factory);
    }

    /**
     * Every member below forwards here, so whichever member is called first builds the real
     * descriptor.
     */
    private SerialDescriptor original() {
        return this.original.getValue();
    }

    @Override
    public String getSerialName() {
        return original().getSerialName();
    }

    @Override
    public SerialKind getKind() {
        return original().getKind();
    }

    @Override
    public boolean isNullable() {
        return original().isNullable();
    }

    @Override
    public boolean isInline() {
        return original().isInline();
    }

    @Override
    public int getElementsCount() {
        return original().getElementsCount();
    }

    @Override
    public List<Annotation> getAnnotations() {
        return original().getAnnotations();
    }

    @Override
    public String getElementName(int index) {
        return original().getElementName(index);
    }

    @Override
    public int getElementIndex(String name) {
        return original().getElementIndex(name);
    }

    @Override
    public List<Annotation> getElementAnnotations(int index) {
        return original().getElementAnnotations(index);
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        return original().getElementDescriptor(index);
    }

    @Override
    public boolean isElementOptional(int index) {
        return original().isElementOptional(index);
    }
}
