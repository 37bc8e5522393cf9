package dralalio.launcher.ataglance.clock;

import android.content.Context;
import android.view.View;

import app.audio.ClockCompanion;

/** The analog clock face of the at-a-glance area. */
public class AnalogClockView extends View {
    public static final ClockCompanion Companion = new ClockCompanion();

    public AnalogClockView(Context context) {
        super(context);
    }
}
