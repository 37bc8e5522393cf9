/*
 * Shared supplier whose get returns what LazyValue yields from DefaultInitializer, cast to
 * ProvidedInstance.
 */
package app.audio;

public final class LazyInstance implements InstanceSupplier {
	public static final LazyInstance INSTANCE = new LazyInstance();

	public final LazyValue lazy;

	public LazyInstance() {
		lazy = new LazyValue(new DefaultInitializer());
	}

	@Override
	public final Object get() {
		return (ProvidedInstance) lazy.getValue();
	}
}
