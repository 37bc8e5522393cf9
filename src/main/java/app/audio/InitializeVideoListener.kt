package app.audio

import android.view.View
import android.widget.VideoView
import dralalio.launcher.R

/** Binds the video item of a sheet: plays [source] once the video view is ready. */
class InitializeVideoListener(
        private val kind: Int,
        @JvmField val listener: VideoListener?,
        @JvmField val source: VideoSource) : (View) -> Unit {
    override fun invoke(view: View) {
        // Throws when the sheet has no sheet_video view.
        val video = view.requireViewById<VideoView>(R.id.sheet_video)
        video.setVideoURI(source.uri)
        // Playback begins only once the video is prepared. kind and listener are not read.
        video.setOnPreparedListener { video.start() }
    }
}
