package app.audio;

import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.clock.MinimalistTextClockView;

import java.time.LocalDateTime;
import java.time.format.TextStyle;

import java.util.Locale;

public final class MinimalistClockTileHolder extends BaseTile {
    public final MinimalistTextClockView clockView;

    public MinimalistClockTileHolder(ViewGroup viewGroup, TileInteractions interactions, TileDataSource host) {
        // The layout must contain a MinimalistTextClockView with id clock, or the cast fails.
        super(R.layout.home_tile_at_a_glance_minimalist, viewGroup, interactions, host);
        MinimalistTextClockView minimalistTextClockView = (MinimalistTextClockView) this.view.findViewById(R.id.clock);
        this.clockView = minimalistTextClockView;
        interactions.registerTile(this, minimalistTextClockView);
        interactions.registerLayout(this, minimalistTextClockView);
    }

    @Override
    public final void bind(TileItem style, TileState clockState) {
        // Only MinimalistTileStyle is accepted; any other style fails here before the view
        // changes.
        if (!(style instanceof MinimalistTileStyle)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        MinimalistTileStyle minimalistStyle = (MinimalistTileStyle) style;
        this.clockView.setBigBackgroundTypeface(minimalistStyle.backgroundFont.typeface);
        this.clockView.setInnerTextTypeface(minimalistStyle.innerFont.typeface);
        LocalDateTime now = clockState.getNow();
        // A trailing period, as some locales put on short day names, is removed, so a value like
        // "Mon." becomes "Mon".
        String dayName = StringOps.trimEnding(".", now.getDayOfWeek().getDisplayName(TextStyle.SHORT_STANDALONE, Locale.getDefault()));
        Locale locale = Locale.ROOT;
        // ROOT keeps upper-casing the same in every default locale, while the day name itself
        // stays localized.
        String upperCase = dayName.toUpperCase(locale);
        String dateText = clockState.getClockText();
        String detailText = clockState.formatDate(false).toUpperCase(locale);
        WeatherInfo labeledInfo = clockState.getState().weather;
        String label = labeledInfo != null ? labeledInfo.label : null;
        CalendarInfo textInfo = clockState.getState().calendar;
        CharSequence text = textInfo != null ? textInfo.text : null;
        this.clockView.setBackgroundText(upperCase);
        // Segment order is date, detail, label, text; null date, label or text are left out, but
        // detail is always added.
        ListBuilder segments = ListBuilders.newBuilder();
        CollectionAdds.addNotNull(segments, dateText);
        segments.add(detailText);
        CollectionAdds.addNotNull(segments, label);
        CollectionAdds.addNotNull(segments, text);
        this.clockView.setInnerTextSegments(ListBuilders.build(segments));
    }
}
