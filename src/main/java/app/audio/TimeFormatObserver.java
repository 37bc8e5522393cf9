package app.audio;

import android.database.ContentObserver;
import android.os.Handler;

/** Watches the system 12/24-hour setting and has the clock formatter rebuild its formatters and texts when it changes. */
public final class TimeFormatObserver extends ContentObserver {
    public final ClockTimeFormatter formatter;

    public TimeFormatObserver(ClockTimeFormatter formatter, Handler handler) {
        super(handler);
        this.formatter = formatter;
    }

    @Override
    public void onChange(boolean selfChange) {
        // Formatters are rebuilt before refresh, so the refreshed texts use the new 12/24-hour
        // setting.
        formatter.updateFormatters();
        formatter.refresh();
    }
}
