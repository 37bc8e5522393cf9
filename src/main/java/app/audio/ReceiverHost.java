package app.audio;

/** Something that broadcast callbacks register on. */
public interface ReceiverHost {
}
