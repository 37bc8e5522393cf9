package app.audio;

/** The bindings that DefaultBindings holds. */
public class BindingHolder {
}
