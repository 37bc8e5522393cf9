/*
 * Declares a single-method contract that maps one string to another.
 */
package app.audio;

public interface StringTransformer {
    String transform(String str);
}
