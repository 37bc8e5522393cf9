package app.audio;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/** What the at-a-glance presenter needs to build a WeatherSource, held until weather is turned on. */
public final class WeatherConfig {
    public final CoroutineScope scope;
    public final Context appContext;
    public final SharedPreferences preferences;
    public final ClockSource clock;
    public final LocationStore locationStore;
    public final CommandRegistry commands;
    public final ForecastStore forecastStore;
    public final PermissionMonitor permissions;
    public final CoroutineDispatcher dispatcher;
    public final WeatherRepository repository;
    public final FontCatalog formatter;
    public final Resources resources;
    public final Object scheduler;
    public final Object cache;

    /**
     * Parameters match WeatherSource's constructor one for one and in the same order. Nothing is
     * checked for null, and scheduler and cache stay untyped.
     */
    public WeatherConfig(CoroutineScope scope, Context appContext, SharedPreferences preferences, ClockSource clock,
            LocationStore locationStore, CommandRegistry commands, ForecastStore forecastStore,
            PermissionMonitor permissions, CoroutineDispatcher dispatcher, WeatherRepository repository,
            FontCatalog formatter, Resources resources, Object scheduler, Object cache) {
        this.scope = scope;
        this.appContext = appContext;
        this.preferences = preferences;
        this.clock = clock;
        this.locationStore = locationStore;
        this.commands = commands;
        this.forecastStore = forecastStore;
        this.permissions = permissions;
        this.dispatcher = dispatcher;
        this.repository = repository;
        this.formatter = formatter;
        this.resources = resources;
        this.scheduler = scheduler;
        this.cache = cache;
    }
}
