package app.audio;

/** A float property of an object that a spring animation drives: how to read and write it. */
public abstract class FloatValueProperty {
    /**
     * Writes value into obj; getValue reads the same property, so the two must agree.
     */
    public abstract void setValue(Object obj, float value);

    public abstract float getValue(Object obj);
}
