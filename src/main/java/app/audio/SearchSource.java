package app.audio;

import java.util.List;

/** The further type under which the SearchIndex also resolves: what the search panel asks for the launcher's items. */
public interface SearchSource {
    /** The launcher's items whose labels match text. */
    List<ResultHolder> search(String text);
}
