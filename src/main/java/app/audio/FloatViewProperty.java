/*
 * Reads and writes one float on a target object, with type choosing which property, by overriding
 * setValue and getValue of FloatValueProperty.
 */
package app.audio;

import android.view.View;

import dralalio.launcher.ui.RubberBandLayout;

/**
 * type 0 targets a View's elevation; any other type targets RubberBandLayout overscroll, so target
 * must match.
 */
public final class FloatViewProperty extends FloatValueProperty {
	public final int type;

	public FloatViewProperty(int type) {
		super();
		this.type = type;
	}

	@Override
	public final void setValue(Object target, float value) {
		switch (type) {
			case 0:
				((View) target).setElevation(value);
				return;

			default:
				RubberBandLayout rubberBandLayout = (RubberBandLayout) target;
				rubberBandLayout.setOverscroll(value);
				// invalidate asks the layout to redraw with the new overscroll.
				rubberBandLayout.invalidate();
				return;
		}
	}

	@Override
	public final float getValue(Object target) {
		switch (type) {
			case 0:
				return ((View) target).getElevation();

			default:
				return ((RubberBandLayout) target).getOverscroll();
		}
	}
}
