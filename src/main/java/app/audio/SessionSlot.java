package app.audio;

/** A slot that holds a Session. */
public final class SessionSlot extends BaseSlot {
    public SessionSlot(Session session) {
        // The base class does all the storing; this type only fixes the held kind to Session.
        super(session);
    }
}
