package common

import android.content.Context
import app.audio.ThemeColors

/** A Context in the theme's colours and the home screen's style to apply over it. */
class ThemedContext(val context: Context, val homeStyle: Int) : ThemeColors
