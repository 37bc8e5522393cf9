/*
 * Declares a boolean test that compares two array lists.
 */
package app.audio;

import java.util.ArrayList;

public interface ListComparator {
    boolean compareLists(ArrayList arrayList, ArrayList arrayList2);
}
