package app.audio;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

/** Configures TLS on the sockets of one platform implementation (OkHttp's SocketAdapter). */
public interface SocketAdapter {
    /**
     * Whether the platform implementation this adapter drives is present at runtime.
     */
    boolean isSupported();

    /**
     * Whether the given socket belongs to the implementation this adapter configures.
     */
    boolean matchesSocket(SSLSocket sslSocket);

    /** Sets the host name and the ALPN protocols on the socket. */
    void configureTls(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException;

    /** The protocol that ALPN chose, or null. */
    String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException;
}
