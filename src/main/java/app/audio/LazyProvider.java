package app.audio;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import org.koin.core.instance.FactoryInstanceFactory;

/**
 * The instance factory of a factory-kind definition: it creates a new component on each request. Built from a
 * source instead (TaskRunner 19's update component), it creates the component on the first get() and keeps it.
 */
public final class LazyProvider {
    public final ProviderDefinition definition;

    final FactoryInstanceFactory<Object> factory;

    private final Lazy<Object> component;

    public LazyProvider(ProviderDefinition definition) {
        this.definition = definition;
        this.factory = new FactoryInstanceFactory<>(definition.bean);
        // Built from a definition there is no component, so get() is only for providers built from
        // a source.
        this.component = null;
    }

    public LazyProvider(Function0<?> source) {
        this.definition = null;
        this.factory = null;
        // Kotlin's synchronized lazy: the source runs once even across threads, and if it throws,
        // the next get() runs it again.
        this.component = LazyKt.lazy((Function0<Object>) source);
    }

    /** The component of the source, created once. */
    public Object get() {
        return component.getValue();
    }
}
