// Stand-in for ModernAndroidPreferences' ModernSeekBar (the library is not served): a plain SeekBar.
package de.Maxr1998.modernpreferences.views;

import android.content.Context;
import android.widget.SeekBar;

/** The seek bar of a slider preference. */
public class ModernSeekBar extends SeekBar {
    public ModernSeekBar(Context context) {
        super(context);
    }
}
