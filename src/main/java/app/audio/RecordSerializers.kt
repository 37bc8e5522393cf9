package app.audio

import com.google.gson.Gson

/** The JSON encoder of the records sent (Firebase Sessions' event encoder), on Gson. */
class RecordSerializers(@JvmField val gson: Gson) {
    companion object {
        /**
         * One Gson shared by every caller; Gson instances can be used from several threads.
         */
        @JvmField val DEFAULT = RecordSerializers(Gson())
    }
}

/** Writes records as JSON text with the default encoder. */
object RecordJson {
    fun toJson(record: SerializableRecord): String = RecordSerializers.DEFAULT.gson.toJson(record)
}
