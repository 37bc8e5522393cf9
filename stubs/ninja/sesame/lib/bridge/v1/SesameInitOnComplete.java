/* Stand-in for the Sesame bridge library (see SesameFrontend): told when the connection to Sesame starts and ends. */
package ninja.sesame.lib.bridge.v1;

public interface SesameInitOnComplete {
    void onConnect();

    void onDisconnect();
}
