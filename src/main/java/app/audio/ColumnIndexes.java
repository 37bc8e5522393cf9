/*
 * Holds one shared SparseIntArray mapping twelve integer keys to values, filled once when the
 * class loads; the keys are appended unsorted, so append falls back to sorted insertion.
 */
package app.audio;

import android.util.SparseIntArray;

public abstract class ColumnIndexes {
    public static final SparseIntArray columnIndexes = new SparseIntArray();

    static {
        columnIndexes.append(4, 1);
        columnIndexes.append(2, 2);
        columnIndexes.append(11, 3);
        columnIndexes.append(0, 4);
        columnIndexes.append(1, 5);
        columnIndexes.append(8, 6);
        columnIndexes.append(9, 7);
        columnIndexes.append(3, 9);
        columnIndexes.append(10, 8);
        columnIndexes.append(7, 11);
        columnIndexes.append(6, 12);
        columnIndexes.append(5, 10);
    }
}
