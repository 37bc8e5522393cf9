package app.audio;

/** Hands out the status that gated features follow (see StyleDispatcherImpl). */
public interface StyleDispatcher {
}
