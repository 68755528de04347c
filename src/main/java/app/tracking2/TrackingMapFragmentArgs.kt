/*
 * Navigation arguments for the tracking map: a participant id and a race id, each defaulting to -1
 * when absent.
 */
package app.tracking2

import android.os.Bundle
import androidx.navigation.NavArgs

data class TrackingMapFragmentArgs(val participantId: Long = -1L, val raceId: Long = -1L) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrackingMapFragmentArgs {
            bundle.classLoader = TrackingMapFragmentArgs::class.java.classLoader
            val __participantId: Long
            // A missing key falls back to -1, the same default as the constructor. For example, a
            // bundle holding only raceId 7 yields participantId -1 and raceId 7.
            if (bundle.containsKey("participantId")) {
                __participantId = bundle.getLong("participantId")
            } else {
                __participantId = -1L
            }
            val __raceId: Long
            if (bundle.containsKey("raceId")) {
                __raceId = bundle.getLong("raceId")
            } else {
                __raceId = -1L
            }
            return TrackingMapFragmentArgs(__participantId, __raceId)
        }
    }
}
