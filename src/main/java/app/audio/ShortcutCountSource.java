/*
 * Countable that exposes its count through getCount().
 */
package app.audio;

public interface ShortcutCountSource extends Countable {
    int getCount();
}
