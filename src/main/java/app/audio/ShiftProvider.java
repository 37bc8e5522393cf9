package app.audio;

/** The further type under which the upstream ShiftStore also resolves. */
public interface ShiftProvider {
}
