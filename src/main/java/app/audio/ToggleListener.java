package app.audio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Run when a show-clock (kind 0) or show-date (kind 1) preference of the presenter changes: both
 * tell the presenter's listeners, which read the new value.
 */
public final class ToggleListener implements Function0<Unit> {
    public final ClockPresenter presenter;
    public final int kind;

    public ToggleListener(ClockPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // kind is not read, so clock and date changes both make the same single notify call.
        presenter.notifyChanged();
        return Unit.INSTANCE;
    }
}
