package app.audio;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import de.Maxr1998.modernpreferences.views.ModernSeekBar;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Slider callback: the Number is seek bar progress, the Boolean selects saving versus live
 * updating.
 */
public final class IconSizeChangeHandler extends Lambda<Object> implements BinaryFunction {
	public final PreferenceHolder holder;
	public final SliderPreference preference;
	public final TextView valueText;

	public IconSizeChangeHandler(SliderPreference sliderPreference, PreferenceHolder preferenceHolder, ModernSeekBar modernSeekBar, TextView textView) {
		super(2);
		this.preference = sliderPreference;
		this.holder = preferenceHolder;
		this.valueText = textView;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		int intValue = ((Number) obj).intValue();
		boolean booleanValue = ((Boolean) obj2).booleanValue();
		SliderPreference sliderPreference = preference;
		// When true, only the current value is written under the preference's own key; nothing is
		// written without SharedPreferences.
		if (booleanValue) {
			// Store the current value
			int i = sliderPreference.value;
			SharedPreferences sharedPreferences = sliderPreference.sharedPreferences;
			if (sharedPreferences != null) {
				SharedPreferences.Editor edit2 = sharedPreferences.edit();
				edit2.putInt(sliderPreference.key, i);
				edit2.apply();
			}
		} else {
			int i2 = sliderPreference.min;
			// Progress maps to a value as min + progress * step; min 50, step 5, progress 4 gives
			// 70.
			int i3 = (intValue * sliderPreference.step) + i2;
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
				// The flag limits the event to once per AppearanceSettings instance.
				if (!appearanceSettings.iconSizeChangeLogged) {
					LauncherUtils.logEvent(appearanceSettings.context, "icon_size_changed");
					appearanceSettings.iconSizeChangeLogged = true;
				}
				SharedPreferences.Editor edit = appearanceSettings.preferences.edit();
				edit.putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", i3);
				edit.apply();
			}
			// Kept even when no change listener is set, so the label and stored value stay in
			// sync.
			sliderPreference.value = i3;
			valueText.setText((CharSequence) sliderPreference.labelFormatter.format(i3));
		}
		return Unit.INSTANCE;
	}
}
