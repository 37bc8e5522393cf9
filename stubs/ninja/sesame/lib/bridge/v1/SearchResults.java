/* Stand-in for the Sesame bridge library (see SesameFrontend): the shortcuts a search in Sesame found. */
package ninja.sesame.lib.bridge.v1;

import java.util.List;

public final class SearchResults {
    public final List<SesameShortcut> shortcuts;

    public SearchResults(List<SesameShortcut> shortcuts) {
        this.shortcuts = shortcuts;
    }
}
