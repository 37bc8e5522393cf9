/*
 * Supplies a launcher clock view with its clock, date, weather, battery and calendar data, and
 * switches between live values and the location provider's demo-mode time. Each of the three
 * optional sources (weather, battery, calendar) exists only while its preference and the style
 * spec's enabled flag are both true. refresh creates or tears down those sources to match, and
 * updateState then snapshots them into a new ClockState and notifies listeners. The text getters
 * return cached strings from the time formatter, or format the demo time when demoMode is set. The
 * constructor runs one refresh before it registers the presenter with preferences, the formatter's
 * callbacks and the location provider.
 */
package app.audio;

import android.content.SharedPreferences;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

/** Presenter: tracks state, drives weather/battery/calendar subscribers, computes texts. */
public final class ClockPresenter
    implements TileState, ClockView, SharedPreferences.OnSharedPreferenceChangeListener, TimeSource, StateHolder {
  public final SharedPreferences preferences;
  public final LocationProvider locationProvider;
  public final BoolPreference showClockPref;
  public final BoolPreference showDatePref;
  public final ClockSource clockSource;
  public final StyleDispatcher settings;
  public final DateFormats dateFormatter;

  public final FontCatalog clockModel;
  public final ViewPreferences viewPrefs;
  public final WeatherConfig weatherConfig;
  public final CalendarConfig calendarConfig;
  public final CalendarFetcher calendarFetcher;
  public final AppConfig appConfig;
  /**
   * Receives a dispatch from notifyChanged after every state rebuild.
   */
  public final ListenerList listeners;

  /**
   * Each of these three source fields is non-null only while refresh last found its setting
   * enabled, and it is nulled again once that source is torn down.
   */
  public WeatherSource weatherSource;
  public BatteryMonitor batteryMonitor;
  public CalendarEvents calendarEvents;
  /**
   * Replaced as a whole by updateState rather than changed in place, so a reference obtained from
   * getState keeps its own snapshot.
   */
  public ClockState state;
  /**
   * Mirrors the CALENDAR_OPEN_DIRECTLY preference; the constructor reads it and
   * onSharedPreferenceChanged keeps it current.
   */
  public boolean calendarOpenDirectly;

  /**
   * Holds property references for showClockPreference and showDate, in that order.
   */
  public static final KProperty[] $$delegatedProperties;

  static {
    PropertyReference1Impl showClockProperty = new PropertyReference1Impl(
        ClockPresenter.class,
        "showClockPreference",
        "getShowClockPreference()Z",
        0);
    Reflection.property1(showClockProperty);
    $$delegatedProperties = new KProperty[] {
        showClockProperty,
        new PropertyReference1Impl(ClockPresenter.class, "showDate", "getShowDate()Z", 0),
    };
  }

  public ClockPresenter(
      SharedPreferences sharedPreferences,
      StyleDispatcher settings,
      ClockSource clockSource,
      FontCatalog clockModel,
      ViewPreferences prefs,
      WeatherConfig weatherConfig,
      CalendarConfig calendarConfig,
      CalendarFetcher calendarFetcher,
      LocationProvider locationProvider,
      DateFormats dateFormatter,
      AppConfig appConfig) {
    this.preferences = sharedPreferences;
    this.settings = settings;
    this.clockSource = clockSource;
    this.clockModel = clockModel;
    this.viewPrefs = prefs;
    this.weatherConfig = weatherConfig;
    this.calendarConfig = calendarConfig;
    this.calendarFetcher = calendarFetcher;
    this.locationProvider = locationProvider;
    this.dateFormatter = dateFormatter;
    this.appConfig = appConfig;
    showClockPref = new BoolPreference(
        PreferenceFlows.booleanPref(sharedPreferences, "dralalio.launcher.key.SHOW_CLOCK", true),
        new ToggleListener(this, 0));
    showDatePref = new BoolPreference(
        PreferenceFlows.booleanPref(sharedPreferences, "dralalio.launcher.key.SHOW_CALENDAR", true),
        new ToggleListener(this, 1));
    // Starts as an all-null state so getState never returns null; if every source is disabled,
    // refresh changes nothing and this state stays in place.
    state = new ClockState(null, null, null);
    calendarOpenDirectly =
        sharedPreferences.getBoolean("dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY", false);
    // Must be created before refresh runs, since refresh can reach notifyChanged, which dispatches
    // through this list.
    listeners = new ListenerList();
    // Binds settings before the first refresh, which reads the current spec from the same
    // dispatcher.
    SettingsBinding.bindSettings(settings, this);
    refresh();
    sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    ((ClockTimeFormatter) clockModel).callbacks.addListener(this);
    ((LocationProviderImpl) locationProvider).listeners.addListener(this);
  }

  @Override
  public final boolean isShowDate() {
    return (Boolean) showDatePref.getValue();
  }

  @Override
  public final boolean shouldShowClock() {
    // Shows the clock only when the preference is on and the view preferences do not mark the
    // clock hidden.
    return (Boolean) showClockPref.getValue()
        && !((ViewPreferencesImpl) this.viewPrefs).clockHidden;
  }

  @Override
  public final LocalDateTime getNow() {
    LocationProvider provider = this.locationProvider;
    // With demoMode set, time comes from the location provider's clock instead of the
    // clock source, and the clock, date and weather texts follow it.
    return ((LocationProviderImpl) provider).demoMode
        ? ((LocationProviderImpl) provider).nowTime()
        : ((SystemClockSource) this.clockSource).now;
  }

  @Override
  public final boolean is24Hour() {
    return ((ClockTimeFormatter) this.clockModel).is24Hour;
  }

  @Override
  public final String getClockText() {
    LocationProvider provider = this.locationProvider;
    boolean demoMode = ((LocationProviderImpl) provider).demoMode;
    FontCatalog catalog = this.clockModel;
    if (demoMode) {
      LocalDateTime time = ((LocationProviderImpl) provider).nowTime();
      return ((ClockTimeFormatter) catalog).formatShortTime(time);
    }
    // Without demoMode the catalog's cached text is returned as is, with no reformatting.
    return ((ClockTimeFormatter) catalog).timeText;
  }

  @Override
  public final String formatDate(boolean shortFormat) {
    LocalDateTime time = this.getNow();
    ClockTimeFormatter catalog = (ClockTimeFormatter) this.clockModel;
    LocalDate date = time.toLocalDate();
    DateTimeFormatter formatter = catalog.dateMonthFormatter;
    return formatter.format(date);
  }

  @Override
  public final String getDateText() {
    LocationProviderImpl provider = (LocationProviderImpl) this.locationProvider;
    boolean demoMode = provider.demoMode;
    FontCatalog catalog = this.clockModel;
    if (demoMode) {
      // Formats the demo time fresh on each call, unlike the cached dateText used otherwise.
      return LauncherUtils.formatDateText((ClockTimeFormatter) catalog, provider.nowTime());
    }
    return ((ClockTimeFormatter) catalog).dateText;
  }

  public final void refresh() {
    // The spec's enabled flag gates all three sources: with WEATHER_ENABLED true but the spec
    // disabled, weatherEnabled is false and an existing weather source is torn down.
    boolean enabled = ((StyleDispatcherImpl) this.settings).currentSpec().enabled;
    SharedPreferences preferences = this.preferences;
    boolean weatherEnabled =
        preferences.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false) && enabled;
    boolean batteryEnabled =
        preferences.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false) && enabled;
    boolean calendarEnabled =
        preferences.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false) && enabled;

    // Each source is created or torn down to match its setting; the state is rebuilt once at the end.
    boolean changed;
    WeatherSource weatherSource = this.weatherSource;
    // Acts only on a mismatch between setting and instance, so an enabled setting with a live
    // source, or a disabled setting with none, leaves the source untouched.
    if (weatherEnabled != (weatherSource != null)) {
      if (weatherEnabled) {
        WeatherConfig config = this.weatherConfig;
        WeatherSource source = new WeatherSource(
            config.scope,
            config.appContext,
            config.preferences,
            config.clock,
            config.locationStore,
            config.commands,
            config.forecastStore,
            config.permissions,
            config.dispatcher,
            config.repository,
            config.formatter,
            config.resources,
            config.scheduler,
            config.cache
        );
        // Points the new source's listener at this presenter so its updates come back here.
        source.listener = this;
        this.weatherSource = source;
      } else {
        if (weatherSource != null) {
          // Cancels the running job and then detaches the source from commands, clock observers
          // and preferences, so the discarded instance no longer receives those callbacks.
          Job job = weatherSource.job;
          if (job != null) {
            job.cancel(null);
          }

          weatherSource.commands.unregister(CommandType.ENTER_LOCATION, weatherSource);
          ((SystemClockSource) weatherSource.clock).observers.remove(weatherSource);
          weatherSource.preferences.unregisterOnSharedPreferenceChangeListener(weatherSource);
        }

        this.weatherSource = null;
      }
      changed = true;
    } else {
      changed = false;
    }

    BatteryMonitor batteryMonitor = this.batteryMonitor;
    if (batteryEnabled != (batteryMonitor != null)) {
      BatteryMonitor newMonitor;
      if (batteryEnabled) {
        newMonitor = new BatteryMonitor(this);
      } else {
        if (batteryMonitor != null) {
          // Cancels the monitor's coroutine scope before it detaches from its source.
          CoroutineScopeKt.cancel(batteryMonitor.scope, null);
          batteryMonitor.source.observers.remove(batteryMonitor);
          // Android's unregisterReceiver throws for a receiver that is not registered, so the flag
          // guards the call, and clearing it stops a second unregister.
          if (batteryMonitor.registered) {
            batteryMonitor.appContext.unregisterReceiver(batteryMonitor);
            batteryMonitor.registered = false;
          }
        }
        newMonitor = null;
      }

      this.batteryMonitor = newMonitor;
      changed = true;
    }

    CalendarEvents calendarEvents = this.calendarEvents;
    if (calendarEnabled != (calendarEvents != null)) {
      CalendarEvents newEvents;
      if (calendarEnabled) {
        CalendarConfig config = this.calendarConfig;
        newEvents = new CalendarEvents(
            this,
            config.scope,
            config.appContext,
            config.preferences,
            config.permissions,
            config.clock,
            config.repository,
            config.dispatcher,
            config.commands,
            config.formatter,
            config.eventStore
        );
      } else {
        if (calendarEvents != null) {
          // Undoes every hook the calendar source holds on preferences, permissions, clock, event
          // store, commands and the content resolver.
          calendarEvents.preferences.unregisterOnSharedPreferenceChangeListener(calendarEvents);
          ((PermissionMonitor) calendarEvents.permissions).listeners.remove(calendarEvents);
          ((SystemClockSource) calendarEvents.clock).observers.remove(calendarEvents);
          ((EventStore) calendarEvents.eventStore).listeners.remove(calendarEvents);
          calendarEvents.commands.unregister(CommandType.GRANT_CALENDAR_PERMISSION, calendarEvents);
          calendarEvents.appContext.getContentResolver().unregisterContentObserver(calendarEvents.contentObserver);
        }
        newEvents = null;
      }

      this.calendarEvents = newEvents;
      changed = true;
    }

    // Rebuilds and broadcasts state only when at least one source was added or removed.
    if (changed) {
      this.updateState();
    }
  }

  public final void reloadData() {
    WeatherSource weatherSource = this.weatherSource;
    CalendarFetcher fetcher = this.calendarFetcher;
    LauncherScope scope = fetcher.scope;
    // Takes the IO task only when flag 2 is unset and either calendar permission is granted or a
    // weather source exists. Otherwise, for example with the flag unset, permission denied and no
    // weather source, it posts a main-thread action instead.
    boolean flagSet = ((FlagStore) fetcher.flags).hasFlag(2L);
    boolean calendarGranted = ((PermissionMonitor) fetcher.permissions)
        .isGranted("android.permission.READ_CALENDAR");
    if (!flagSet && (calendarGranted || weatherSource != null)) {
      CalendarDependencies dependencies = fetcher.calendarDependencies;
      PresenterUtils.launchIo(scope,
          new CalendarOpenTask(fetcher, this, weatherSource, calendarGranted,
              dependencies.scope,
              dependencies.appContext,
              dependencies.preferences,
              dependencies.resolver));
      return;
    }
    PresenterUtils.launchMain(scope, new PresenterAction(13, fetcher, this));
  }

  @Override
  public final void onUpdate() {
    // Source updates only rebuild the state and never re-check settings, unlike onChange.
    this.updateState();
  }

  @Override
  public final void onChange(ChangeEvent t) {
    // A change event re-evaluates which sources should exist, which is more than onUpdate does.
    this.refresh();
  }

  public final void updateState() {
    boolean demoMode = ((LocationProviderImpl) this.locationProvider).demoMode;
    CalendarInfo calendarInfo = null;
    WeatherInfo weatherInfo;
    if (demoMode) {
      WeatherSource weatherSource = this.weatherSource;
      if (weatherSource != null) {
        // In demoMode the weather comes from the stored forecast list, cycled by forecastIndex,
        // and not from the live current reading.
        ArrayList forecasts = ((ForecastStore) weatherSource.forecastStore).getForecasts();
        // When demoMode is set, the forecast list must be non-empty here, because an empty list
        // makes the modulo divide by zero. Taking the index modulo the size wraps it, so index 5
        // over 3 forecasts picks entry 2.
        weatherInfo = (WeatherInfo) forecasts.get(weatherSource.forecastIndex % forecasts.size());
      } else {
        weatherInfo = null;
      }
    } else {
      WeatherSource weatherSource = this.weatherSource;
      if (weatherSource != null) {
        // May still be null if the source has no current reading yet.
        weatherInfo = weatherSource.current;
      } else {
        weatherInfo = null;
      }
    }

    BatteryInfo batteryInfo;
    if (demoMode) {
      // When demoMode is set, the battery reading is always a fixed "100%" value and the live
      // monitor is ignored.
      batteryInfo = new BatteryInfo("100%", false);
    } else {
      BatteryMonitor monitor = this.batteryMonitor;
      batteryInfo = monitor != null ? monitor.batteryInfo : null;
    }

    // Calendar info is taken only when demoMode is false; otherwise the state carries null
    // calendar info.
    if (!demoMode) {
      CalendarEvents events = this.calendarEvents;
      if (events != null) {
        calendarInfo = events.events;
      }
    }

    // Builds a fresh state from the three values and then notifies listeners, so they see the new
    // state through getState.
    this.state = new ClockState(weatherInfo, batteryInfo, calendarInfo);
    this.notifyChanged();
  }

  @Override
  public final ClockState getState() {
    return this.state;
  }

  public final void notifyChanged() {
    // Creates a fresh dispatcher for each notification and sends it to every registered listener.
    ActionDispatcher action = new ActionDispatcher(2);
    this.listeners.dispatch(action);
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
    // A null key does nothing, and so do keys not listed here, including SHOW_CLOCK and
    // SHOW_CALENDAR.
    if (key != null) {
      switch (key) {
        // The three source keys fall through to refresh, which adds or removes the matching
        // source.
        case "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED":
          break;
        case "dralalio.launcher.key.SHOW_BATTERY":
          break;
        case "dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY":
          // Reads with the constructor's default of false.
          this.calendarOpenDirectly = preferences.getBoolean("dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY", false);
          // Returns without refreshing, because this setting changes no source.
          return;
        case "dralalio.launcher.key.WEATHER_ENABLED":
          break;
        default:
          return;
      }
      this.refresh();
    }
  }
}
