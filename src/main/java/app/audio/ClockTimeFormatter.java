/*
 * Keeps locale-aware time and date strings current for a clock display. The constructor builds the
 * formatters, fills timeText and dateText from the clock's current time, and registers itself with
 * the clock's observers, the system time_12_24 setting and the preference store. refresh
 * recomputes both strings from the clock's now and calls onUpdate on each ClockView in callbacks.
 * onUpdate rebuilds the formatters before refreshing, so a changed locale or 12/24-hour setting
 * takes effect, while onSettingsChanged only refreshes.
 */
package app.audio;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.DateFormat;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ClockTimeFormatter implements FontCatalog, ChangeObserver, ValueCollector, app.audio.DateTimeFormatter {
	public static final Companion Companion = new Companion();
	public final Context context;
	public final ListenerList callbacks;
	public boolean is24Hour;
	public DateTimeFormatter timeFormatter;
	public DateTimeFormatter shortTimeFormatter;
	public DateTimeFormatter fullDateFormatter;
	public DateTimeFormatter dateMonthFormatter;
	public String timeText;
	public String dateText;
	public final ClockSource clock;

	public ClockTimeFormatter(Context context, ClockSource clock, PreferenceStore preferences) {
		this.context = context;
		this.clock = clock;
		this.callbacks = new ListenerList();
		Handler mainHandler = new Handler(Looper.getMainLooper());
		TimeFormatObserver timeFormatObserver = new TimeFormatObserver(this, mainHandler);

		// Must run before formatShortTime below, which reads shortTimeFormatter.
		updateFormatters();

		// The constructor requires clock to be a SystemClockSource and preferences a
		// SharedPreferenceStore; any other implementation throws ClassCastException.
		SystemClockSource clockSource = (SystemClockSource) clock;
		timeText = formatShortTime(clockSource.now);
		dateText = LauncherUtils.formatDateText(this, clockSource.now);

		clockSource.observers.addListener(this);
		Uri timeFormatUri = Settings.System.getUriFor("time_12_24");
		// notifyForDescendants is true, so changes under this URI also reach the observer.
		context.getContentResolver().registerContentObserver(timeFormatUri, true, timeFormatObserver);

		SharedPreferenceStore preferenceStore = (SharedPreferenceStore) preferences;
		preferenceStore.changeListeners.addListener(this);
	}

	@Override
	public final void onSettingsChanged() {
		refresh();
	}

	public final void updateFormatters() {
		Locale locale = Locale.getDefault();
		is24Hour = DateFormat.is24HourFormat(context);
		// The skeleton picks 24-hour or 12-hour hours; getBestDateTimePattern orders it for the
		// locale and adds an am/pm field where the locale uses one.
		String timePattern = DateFormat.getBestDateTimePattern(locale, is24Hour ? "HH:mm" : "h:mm");
		timeFormatter = DateTimeFormatter.ofPattern(timePattern, locale);

		// The short pattern drops the am/pm field 'a' and spaces, so a pattern such as h:mm a
		// becomes h:mm.
		String shortPattern = StringExtensions.replaceAll(timePattern, "a", "");
		shortPattern = StringExtensions.replaceAll(shortPattern, " ", "");
		shortTimeFormatter = DateTimeFormatter.ofPattern(shortPattern, locale);

		String fullDatePattern = DateFormat.getBestDateTimePattern(locale, "EEEMMMd");
		fullDateFormatter = DateTimeFormatter.ofPattern(fullDatePattern, locale);

		String dateMonthPattern = DateFormat.getBestDateTimePattern(locale, "MMMd");
		dateMonthFormatter = DateTimeFormatter.ofPattern(dateMonthPattern, locale);
	}

	public final String formatTime(long time) {
		// Floor division and modulo of the milliseconds, so times before the epoch round down
		long millisPerSecond = 1000;
		long seconds = time / millisPerSecond;
		// Floor example: time -1500 gives seconds -1 by truncation; the leftover -500 is nonzero
		// and the sign term is negative, so epochSecond becomes -2.
		long epochSecond = time - millisPerSecond * seconds != 0L && ((time ^ millisPerSecond) >> 63 | 1L) < 0L ? seconds - 1L : seconds;
		long remainder = time % millisPerSecond;
		// The nanosecond part uses the floored remainder: for -1500, -500 becomes 500 ms, giving
		// -2 s plus 0.5 s; for 1500 it is 1 s plus 500,000,000 ns.
		LocalDateTime dateTime = LocalDateTime.ofEpochSecond(epochSecond,
				(int) (remainder != 0L ? ((time ^ millisPerSecond) >> 63 | 1L) > 0L ? remainder : remainder + millisPerSecond : 0L) * 1000000,
				((SystemClockSource) clock).zoneOffset);
		return timeFormatter.format(dateTime);
	}

	public final String formatShortTime(LocalDateTime dateTime) {
		return shortTimeFormatter.format(dateTime);
	}

	@Override
	public final Object onUpdate(Continuation continuation) {
		updateFormatters();
		refresh();
		return Unit.INSTANCE;
	}

	public final void refresh() {
		SystemClockSource clockSource = (SystemClockSource) clock;
		timeText = formatShortTime(clockSource.now);
		dateText = LauncherUtils.formatDateText(this, clockSource.now);

		// Notify the registered callbacks, last one first
		ArrayList callbackList = callbacks.items;
		if (!callbackList.isEmpty()) {
			int lastIndex = callbackList.size() - 1;
			if (lastIndex >= 0) {
				while (true) {
					// Every registered item must be a ClockView, or the cast throws.
					ClockView callback = (ClockView) callbackList.get(lastIndex);
					callback.onUpdate();

					if (lastIndex == 0) {
						break;
					}
					lastIndex--;
				}
			}
		}
	}

	/** The companion object of the class; it holds nothing. */
	public static final class Companion {
	}
}
