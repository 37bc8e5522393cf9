/*
 * Wraps a SocketAdapter that an AdapterFactory builds lazily. The factory answers matching
 * directly, while TLS configuration and protocol lookup go to a delegate built from the first
 * socket the factory matches. Until such a socket arrives, configureTls does nothing and
 * getSelectedProtocol returns null. Delegate creation is synchronized, so only one delegate is
 * built.
 */
package app.audio;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class DelegatingSocketAdapter implements SocketAdapter {
    /**
     * Null until getDelegate sees a matching socket; afterwards this one delegate serves every
     * socket, including sockets that would not match.
     */
    public SocketAdapter delegate;
    public final AdapterFactory socketAdapterFactory;

    public DelegatingSocketAdapter(AdapterFactory factory) {
        this.socketAdapterFactory = factory;
    }

    // Creates the delegate once, on the first socket the factory accepts.
    public final synchronized SocketAdapter getDelegate(SSLSocket sSLSocket) throws NoSuchMethodException {
        if (this.delegate == null && this.socketAdapterFactory.matchesSocket(sSLSocket)) {
            this.delegate = this.socketAdapterFactory.createDelegate(sSLSocket);
        }
        return this.delegate;
    }

    @Override // app.audio.SocketAdapter
    public final boolean matchesSocket(SSLSocket sSLSocket) {
        return this.socketAdapterFactory.matchesSocket(sSLSocket);
    }

    @Override // app.audio.SocketAdapter
    public final void configureTls(SSLSocket sSLSocket, String str, List list) throws IOException, NoSuchMethodException {
        SocketAdapter adapter = getDelegate(sSLSocket);
        if (adapter != null) {
            adapter.configureTls(sSLSocket, str, list);
        }
    }

    @Override // app.audio.SocketAdapter
    public final String getSelectedProtocol(SSLSocket sSLSocket) throws NoSuchMethodException {
        SocketAdapter adapter = getDelegate(sSLSocket);
        if (adapter != null) {
            return adapter.getSelectedProtocol(sSLSocket);
        }
        return null;
    }

    @Override // app.audio.SocketAdapter
    public final boolean isSupported() {
        // Reports support unconditionally; per-socket checks go through matchesSocket.
        return true;
    }
}
