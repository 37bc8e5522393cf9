/*
 * Adapts a search callback to a ResultHandler: results pass through unchanged, and any error is
 * wrapped in a NoLocationException inside a LocationFailure. The handler thus receives both
 * outcomes through one handle method.
 */
package app.audio;

import dralalio.launcher.weather.location.NoLocationException;

import ninja.sesame.lib.bridge.v1.SearchResults;
import ninja.sesame.lib.bridge.v1.SuggestOnComplete;

public final class LocationSearchCallback implements SuggestOnComplete {
    public final ResultHandler callback;

    public LocationSearchCallback(ResultHandler handler) {
        this.callback = handler;
    }

    @Override
    public void onComplete(SearchResults results) {
        callback.handle(results);
    }

    @Override
    public void onError(Exception exception) {
        NoLocationException noLocation = new NoLocationException(null, exception, 1);
        LocationFailure failure = new LocationFailure(noLocation);
        callback.handle(failure);
    }
}
