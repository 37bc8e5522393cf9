package app.audio;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/** What the at-a-glance presenter needs to build CalendarEvents, held until calendar events are turned on. */
public final class CalendarConfig {
    public final CoroutineScope scope;
    public final Context appContext;
    public final SharedPreferences preferences;
    public final PermissionMonitor permissions;
    /**
     * CalendarEvents casts this to SystemClockSource, so another ClockSource fails there.
     */
    public final ClockSource clock;
    public final CalendarRepository repository;
    public final CoroutineDispatcher dispatcher;
    public final CommandRegistry commands;
    public final FontCatalog formatter;
    public final EventStore eventStore;

    /**
     * These are every constructor argument of CalendarEvents except the presenter, in the same
     * order.
     */
    public CalendarConfig(CoroutineScope scope, Context appContext, SharedPreferences preferences,
            PermissionMonitor permissions, ClockSource clock, CalendarRepository repository,
            CoroutineDispatcher dispatcher, CommandRegistry commands, FontCatalog formatter, EventStore eventStore) {
        this.scope = scope;
        this.appContext = appContext;
        this.preferences = preferences;
        this.permissions = permissions;
        this.clock = clock;
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.commands = commands;
        this.formatter = formatter;
        this.eventStore = eventStore;
    }
}
