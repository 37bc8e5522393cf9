package app.audio

import android.net.Uri

/** The video a sheet shows. */
class VideoSource(@JvmField val uri: Uri)
