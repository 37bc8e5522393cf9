package app.audio;

import android.view.View;

import dralalio.launcher.ui.RubberBandLayout;

/**
 * type 0 targets a View's elevation; any other type targets RubberBandLayout overscroll, so obj
 * must match.
 */
public final class FloatViewProperty extends FloatValueProperty {
	public final int type;

	public FloatViewProperty(int i) {
		super();
		this.type = i;
	}

	@Override
	public final void setValue(Object obj, float f) {
		switch (type) {
			case 0:
				((View) obj).setElevation(f);
				return;

			default:
				RubberBandLayout rubberBandLayout = (RubberBandLayout) obj;
				rubberBandLayout.setOverscroll(f);
				// Redraw so the new overscroll shows.
				rubberBandLayout.invalidate();
				return;
		}
	}

	@Override
	public final float getValue(Object obj) {
		switch (type) {
			case 0:
				return ((View) obj).getElevation();

			default:
				return ((RubberBandLayout) obj).getOverscroll();
		}
	}
}
