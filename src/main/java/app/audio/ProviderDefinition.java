package app.audio;

import java.util.List;
import java.util.function.BiConsumer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * How the registry builds one component: its type, an optional qualifier and the factory that
 * creates it from the registry. {@link #secondaryTypes} lists the further types it also resolves as.
 * The kind counts from 1: 1 is a single shared instance, 2 a new instance on each request.
 */
public final class ProviderDefinition {
    public final KClass<?> type;

    public final Function2<? super ServiceRegistry, Object, ?> factory;

    /** The further types under which the component resolves too. */
    public List secondaryTypes = CollectionsKt.emptyList();

    /** Whether the component is created as soon as the registry starts (set by an option block). */
    public boolean enabled;

    /** Runs once on each new component, to attach it to another one; null for none. */
    BiConsumer<ServiceRegistry, Object> hook;

    final BeanDefinition<Object> bean;

    public ProviderDefinition(KClass<?> type, Object qualifier, Function2<? super ServiceRegistry, Object, ?> factory, int kind) {
        this.type = type;
        this.factory = factory;
        // The kind counts from 1, so kind 1 picks Kind.values()[0]; kind 0 or beyond the enum
        // throws. Every creation goes through create, so the hook sees each new component.
        this.bean = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), type, (Qualifier) qualifier,
                (scope, parameters) -> create(new ServiceRegistry(scope), parameters), Kind.values()[kind - 1], secondaryTypes);
    }

    /**
     * Builds one component and then runs the hook on it.
     */
    private Object create(ServiceRegistry registry, Object parameters) {
        Object component = factory.invoke(registry, parameters);
        // The hook is read at creation time, so one set after registration still reaches
        // components made later.
        if (hook != null) {
            hook.accept(registry, component);
        }
        // The factory's component is returned as it is; a hook that throws ends the creation with
        // its exception.
        return component;
    }
}
