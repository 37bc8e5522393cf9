package app.audio;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A value built by its initializer on the first getValue, once, under a lock. */
public final class ServiceBinding implements Lazy {
    private Function0 initializer;
    public volatile Object value = TokenObject.UNINITIALIZED;

    public ServiceBinding(Function0 initializer) {
        this.initializer = initializer;
    }

    @Override
    public final Object getValue() {
        // The volatile field is read once. Any value other than the token means initialization has
        // finished, so no lock is taken.
        Object current = this.value;
        if (current != TokenObject.UNINITIALIZED) {
            return current;
        }
        synchronized (this) {
            // Checked again under the lock, because another thread may have set the value while
            // this one waited.
            if (this.value == TokenObject.UNINITIALIZED) {
                // If the initializer throws, the value stays the token and the next call runs the
                // initializer again.
                this.value = this.initializer.invoke();
                // Dropped after the single run so the initializer and what it captures can be
                // collected.
                this.initializer = null;
            }
            return this.value;
        }
    }

    @Override
    public boolean isInitialized() {
        return this.value != TokenObject.UNINITIALIZED;
    }
}
