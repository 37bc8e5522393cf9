package app.audio;

/** A further type that a registered component also resolves as (ActionRouter's option blocks). */
public interface Lifecycle {
}
