package app.audio;

/** A further type that a registered component also resolves as (ActionSwitch's option blocks). */
public interface ServiceAdapter {
}
