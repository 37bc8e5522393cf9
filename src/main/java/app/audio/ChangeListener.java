/*
 * Declares a single callback that receives a ChangeListener as its argument.
 */
package app.audio;

public interface ChangeListener {
    void onChanged(ChangeListener changeListener);
}
