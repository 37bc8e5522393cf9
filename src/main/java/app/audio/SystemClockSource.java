package app.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

import kotlin.Unit;

/**
 * The clock that the at-a-glance parts follow: the local time and zone offset, read again on every
 * minute tick and on a time or time-zone change, after which its observers (each a ChangeObserver)
 * are told.
 */
public final class SystemClockSource extends BroadcastReceiver implements ClockSource {
    public final ListenerList observers = new ListenerList();
    public LocalDateTime now;
    public ZoneOffset zoneOffset;

    public SystemClockSource(Context context) {
        // The first read happens before registering, so now and zoneOffset are set before the
        // first tick arrives.
        read();
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        // Not exported: system time broadcasts still arrive, while other apps cannot send to this
        // receiver.
        ContextCompat.registerReceiver(context, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void read() {
        ZonedDateTime time = ZonedDateTime.now();
        now = time.toLocalDateTime();
        zoneOffset = time.getOffset();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every action reads both values again, and observers are told only afterwards, so they
        // see the new time. TIME_TICK arrives once a minute.
        read();
        observers.dispatch(observer -> {
            ((ChangeObserver) observer).onSettingsChanged();
            return Unit.INSTANCE;
        });
    }
}
