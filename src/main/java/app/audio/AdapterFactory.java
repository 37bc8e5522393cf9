package app.audio;

import javax.net.ssl.SSLSocket;

/** Makes the socket adapter for a socket class once one is seen (OkHttp's DeferredSocketAdapter.Factory). */
public interface AdapterFactory {
    boolean matchesSocket(SSLSocket sslSocket);

    /**
     * Throws when the socket class lacks a method the adapter needs.
     */
    SocketAdapter createDelegate(SSLSocket sslSocket) throws NoSuchMethodException;
}
