package codec

import com.squareup.moshi.Moshi

/**
 * The Moshi the application hands over at start (EventBaseApplication).
 */
object JsonCodec {
    lateinit var moshi: Moshi
}
