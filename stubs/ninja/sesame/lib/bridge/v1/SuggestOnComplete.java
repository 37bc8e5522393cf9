/* Stand-in for the Sesame bridge library (see SesameFrontend): receives the results of a search in Sesame, or its error. */
package ninja.sesame.lib.bridge.v1;

public interface SuggestOnComplete {
    void onComplete(SearchResults results);

    void onError(Exception exception);
}
