/*
 * Holds four shared ConstantValue instances, created once at class load, wrapping an int, the
 * ConstantSource default, Boolean true and a double.
 */
package app.audio;

public abstract class ConstantHolder {
    public static final ConstantValue FOUR_VALUE = new ConstantValue(4);
    public static final ConstantValue DEFAULT_VALUE = new ConstantValue(ConstantSource.DEFAULT);
    public static final ConstantValue TRUE_VALUE = new ConstantValue(Boolean.TRUE);
    public static final ConstantValue ONE_VALUE = new ConstantValue(1.0d);
}
