package app.audio

import android.widget.LinearLayout

/** Where the search results show: the list under the home screen's search bar. */
class SearchTarget(val results: LinearLayout)
