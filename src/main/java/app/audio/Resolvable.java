package app.audio;

/** Something that yields its value when resolved (ActionSwitch 17 and 25). */
public interface Resolvable {
    Object resolve();
}
