/*
 * Holds the one required Long argument of the event detail sheet. fromBundle reads it back from a
 * navigation Bundle, and it is exposed as both id and eventId. Equality and hashing depend on id
 * alone.
 */
package app.eventdetail

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * @param id Required argument
 */
class EventDetailBottomSheetFragmentArgs(
    val id: Long,
) : NavArgs {
    /** [id] under the name the sheet reads. */
    val eventId: Long get() = id


    // region Overrides
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventDetailBottomSheetFragmentArgs) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventDetailBottomSheetFragmentArgs(" +
                "id=$id" +
                ')'
    }
    // endregion

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventDetailBottomSheetFragmentArgs {
            // Sets the Bundle's class loader to this class's loader before reading. The id key is
            // then required: a missing key throws IllegalArgumentException because there is no
            // default value.
            bundle.classLoader = EventDetailBottomSheetFragmentArgs::class.java.classLoader
            val __id: Long
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return EventDetailBottomSheetFragmentArgs(__id)
        }
    }
}
