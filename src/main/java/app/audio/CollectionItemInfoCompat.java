/*
 * Holds one object in nodeInfo. That object is either a platform CollectionItemInfo built by the
 * static factory or a plain Object placeholder from the no-argument constructor.
 */
package app.audio;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * <p>
 * A compat wrapper for {@link AccessibilityNodeInfo.CollectionItemInfo}.
 * </p>
 */
public final class CollectionItemInfoCompat {
    public final Object nodeInfo;

    public CollectionItemInfoCompat() {
        this.nodeInfo = new Object();
    }

    public CollectionItemInfoCompat(Object item) {
        this.nodeInfo = item;
    }

    public static CollectionItemInfoCompat obtainCollectionItemInfo(
            boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan
    ) {
        // The arguments are reordered here: selected is taken first but passed last to obtain, and
        // the heading flag is always false.
        return new CollectionItemInfoCompat(AccessibilityNodeInfo.CollectionItemInfo.obtain(
                rowIndex,
                rowSpan,
                columnIndex,
                columnSpan,
                false,
                selected
        ));
    }
}
