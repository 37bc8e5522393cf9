package app.audio;

/** A Play services API client's connection that runs queued calls. */
public class ClientConnection {
}
