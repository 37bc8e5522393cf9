/*
 * Handles an icon-size slider's callbacks, which pass a slider position and a store flag. With the
 * flag set it saves the preference's current value under its own key. Otherwise it maps the
 * position to a value and runs the settings listener's side effects: view feedback, an icon
 * reload, a one-time logged event and a write of the icon size percentage. Then it updates the
 * preference value and its label.
 */
package app.audio;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import de.Maxr1998.modernpreferences.views.ModernSeekBar;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class IconSizeChangeHandler extends Lambda<Object> implements BinaryFunction {
	public final PreferenceHolder holder;
	public final SliderPreference preference;
	public final TextView valueText;

	public IconSizeChangeHandler(SliderPreference sliderPreference, PreferenceHolder preferenceHolder, ModernSeekBar modernSeekBar, TextView textView) {
		// Arity 2 matches the two arguments invoke takes.
		super(2);
		this.preference = sliderPreference;
		this.holder = preferenceHolder;
		this.valueText = textView;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		int progress = ((Number) obj).intValue();
		boolean store = ((Boolean) obj2).booleanValue();
		SliderPreference sliderPreference = preference;
		if (store) {
			// Store the current value
			int currentValue = sliderPreference.value;
			SharedPreferences sharedPreferences = sliderPreference.sharedPreferences;
			// Without SharedPreferences the store request is skipped.
			if (sharedPreferences != null) {
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putInt(sliderPreference.key, currentValue);
				editor.apply();
			}
		} else {
			int min = sliderPreference.min;
			// The position maps linearly: with min 50 and step 5, position 6 gives 50 + 6 * 5 =
			// 80.
			int value = (progress * sliderPreference.step) + min;
			SliderChangeListener changeListener = sliderPreference.changeListener;
			if (changeListener != null) {
				AppearanceSettings appearanceSettings = (AppearanceSettings) changeListener.owner;
				View view = holder.itemView;
				if (view != null) {
					ViewFeedback viewFeedback = (ViewFeedback) appearanceSettings.feedback;
					viewFeedback.applyToView(view);
				}
				IconRepository iconRepository = appearanceSettings.iconRepository;
				IconConfig iconConfig = appearanceSettings.iconConfig;
				DefaultIconRepository defaultIconRepository = (DefaultIconRepository) iconRepository;
				defaultIconRepository.reload(iconConfig);
				// The flag lives on the settings object, so the event is logged once per
				// AppearanceSettings instance.
				if (!appearanceSettings.iconSizeChangeLogged) {
					LauncherUtils.logEvent(appearanceSettings.context, "icon_size_changed");
					appearanceSettings.iconSizeChangeLogged = true;
				}
				SharedPreferences.Editor editor = appearanceSettings.preferences.edit();
				editor.putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", value);
				editor.apply();
			}
			// This runs after the listener block, so sliderPreference.value still holds the
			// previous value while those side effects run.
			sliderPreference.value = value;
			valueText.setText((CharSequence) sliderPreference.labelFormatter.format(value));
		}
		return Unit.INSTANCE;
	}
}
