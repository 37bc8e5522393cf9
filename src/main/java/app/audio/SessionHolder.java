/*
 * Holds one Session in a final field fixed by the constructor.
 */
package app.audio;

 public final class SessionHolder {
    public final Session session;

    public SessionHolder(Session session) {
        this.session = session;
    }
}
