/*
 * View holder for the minimalist at-a-glance clock tile. The constructor inflates the tile layout,
 * finds the clock view and registers it with the interactions for both tile and layout handling.
 * bind copies a MinimalistTileStyle's fonts onto the view. It also fills the large background text
 * with the weekday and the inner text with clock, date, weather and calendar segments taken from
 * the given state.
 */
package app.audio;

import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.clock.MinimalistTextClockView;

import java.time.LocalDateTime;
import java.time.format.TextStyle;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class MinimalistClockTileHolder extends BaseTile {
    public final MinimalistTextClockView clockView;

    public MinimalistClockTileHolder(ViewGroup viewGroup, TileInteractions interactions, TileDataSource dataSource) {
        super(R.layout.home_tile_at_a_glance_minimalist, viewGroup, interactions, dataSource);
        MinimalistTextClockView minimalistTextClockView = (MinimalistTextClockView) this.view.findViewById(R.id.clock);
        this.clockView = minimalistTextClockView;
        interactions.registerTile(this, minimalistTextClockView);
        interactions.registerLayout(this, minimalistTextClockView);
    }

    @Override
    public final void bind(TileItem item, TileState clockState) {
        // Only MinimalistTileStyle items can be bound; any other item type throws
        // IllegalArgumentException before the view is touched.
        if (!(item instanceof MinimalistTileStyle)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        MinimalistTileStyle minimalistStyle = (MinimalistTileStyle) item;
        this.clockView.setBigBackgroundTypeface(minimalistStyle.backgroundFont.typeface);
        this.clockView.setInnerTextTypeface(minimalistStyle.innerFont.typeface);
        LocalDateTime now = clockState.getNow();
        // Takes the default locale's short standalone weekday name and drops one trailing period,
        // so "mar." becomes "mar" and then "MAR" after uppercasing.
        String dayName = StringsKt.removeSuffix(now.getDayOfWeek().getDisplayName(TextStyle.SHORT_STANDALONE, Locale.getDefault()), ".");
        // Uppercasing with Locale.ROOT keeps the result free of locale-specific case rules such as
        // the Turkish dotted i.
        Locale locale = Locale.ROOT;
        String backgroundText = dayName.toUpperCase(locale);
        String clockText = clockState.getClockText();
        String detailText = clockState.formatDate(false).toUpperCase(locale);
        WeatherInfo weather = clockState.getState().weather;
        String label = weather != null ? weather.label : null;
        CalendarInfo calendar = clockState.getState().calendar;
        CharSequence text = calendar != null ? calendar.text : null;
        this.clockView.setBackgroundText(backgroundText);
        // Segment order is clock, detail, label, text; null clock, label or text are left out, but
        // detail is always added.
        List segments = CollectionsKt.createListBuilder();
        CollectionAdds.addNotNull(segments, clockText);
        segments.add(detailText);
        CollectionAdds.addNotNull(segments, label);
        CollectionAdds.addNotNull(segments, text);
        this.clockView.setInnerTextSegments(CollectionsKt.build(segments));
    }
}
