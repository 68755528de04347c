package storage

import com.squareup.moshi.Moshi

/**
 * The Moshi that AppConfig uses too, set once at start (EventBaseApplication).
 */
object MoshiHolder {
    lateinit var moshi: Moshi
}
