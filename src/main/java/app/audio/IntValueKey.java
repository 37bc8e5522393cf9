/*
 * Key of integer kind whose value is fixed at 2; keys are equal when their values match, and the
 * hash is CoroutineHelpers.decrement applied to that value.
 */
package app.audio;

public final class IntValueKey extends TypedKey {
    public final int value;

    public IntValueKey() { super(KeyKinds.INTEGER, 2, null); value = 2; }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof IntValueKey) && this.value == ((IntValueKey) obj).value;
    }

    @Override
    public final int hashCode() {
        return CoroutineHelpers.decrement(this.value);
    }
}
