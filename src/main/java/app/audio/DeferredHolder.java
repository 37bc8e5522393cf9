package app.audio;

/** A further type that a registered component also resolves as (ActionRouter's option blocks). */
public interface DeferredHolder {
    /** The sources that hear when a section list's items change. */
    DeviceEvents getEvents();
}
