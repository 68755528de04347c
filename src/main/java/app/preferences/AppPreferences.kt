/*
 * Reads and writes app settings in one SharedPreferences store, which must be assigned to
 * defaultPreferences before any property or function here is used, because reading a lateinit
 * property before assignment throws. Lists of ids and features are kept as one semicolon-joined
 * string and split back on read, and nullable ids are stored as -1. Writes go through
 * editPreferences, either with an inline block or with an edit object such as
 * SaveLastViewedRankingEdit.
 */
package app.preferences

import android.content.SharedPreferences
import app.ext.editPreferences
import app.ext.putValue
import java.util.Locale
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.global.Feature

object AppPreferences {

    lateinit var defaultPreferences: SharedPreferences

    // Countries that use miles get miles as the default unit
    @JvmStatic
    val unitDistance
        get() = defaultPreferences.getString(
            "unit_distance",
            if (Locale.getDefault().country.lowercase(Locale.ROOT) in listOf(
                    "us",
                    "gb",
                    "lr",
                    "mm"
                )
            ) UnitDistance.MILES.name else UnitDistance.KILOMETERS.name
        ).let {
            // A stored name that matches no UnitDistance constant makes first throw
            // NoSuchElementException.
            UnitDistance.values().first { distanceUnit -> distanceUnit.name == it }
        }

    var welcomeShown
        get() = defaultPreferences.getString(
            "welcome_shown",
            null
        )?.let {
            // An empty string gives an empty list, since splitting it would yield one blank entry;
            // entries that are not numbers become -1, so "3;x" reads as [3, -1].
            if (it.isEmpty()) emptyList()
            else it.split(";").map { e -> e.toLongOrNull() ?: -1 }
        } ?: emptyList()
        set(value) = defaultPreferences.editPreferences { putValue("welcome_shown" to value.joinToString(";")) }

    @JvmStatic
    val newsletterAsked
        /**
         * Parsed the same way as welcomeShown; Java callers see this getter as
         * getNewsletterAskedEventIds.
         */
        @JvmName("getNewsletterAskedEventIds") get() = defaultPreferences.getString(
            "newsletter_asked",
            null
        )?.let {
            if (it.isEmpty()) emptyList()
            else it.split(";").map { e -> e.toLongOrNull() ?: -1 }
        } ?: emptyList()

    // The welcomed events under the name the timeline's deep-link branch (TimelineObserver2) uses
    var imageOverlayEventIds
        get() = welcomeShown
        set(value) { welcomeShown = value }

    // -1 is stored when no event is selected
    var selectedEventId
        get() = defaultPreferences.getLong("selected_event_id", -1).takeIf {
            it != -1L
        }
        set(value) = defaultPreferences.editPreferences { putValue("selected_event_id" to (value ?: -1)) }

    var enabledFeatures
        get() = defaultPreferences.getString(
            "enabled_features",
            Feature.values().joinToString(";")
        )?.let {
            // When the key is missing, every Feature is enabled; a stored name with no matching
            // constant makes valueOf throw IllegalArgumentException.
            if (it.isEmpty()) emptyList()
            else it.split(";").map { Feature.valueOf(it) }
        } ?: emptyList()
        set(value) = defaultPreferences.editPreferences { putValue("enabled_features" to value.joinToString(";")) }

    fun saveLastViewedRanking(value: Long?) =
        defaultPreferences.editPreferences(action = SaveLastViewedRankingEdit(value))

    fun saveLastViewedRankingRace(value: Long?) =
        defaultPreferences.editPreferences {
            putValue(
                "last_viewed_ranking_race" to (value ?: -1)
            )
        }

    fun setLastViewedRace(value: Long?) =
        defaultPreferences.editPreferences { putValue("last_viewed_race" to (value ?: -1)) }

    /**
     * Edit object used by saveLastViewedRanking; a null id is written as -1 under
     * "last_viewed_ranking".
     */
    class SaveLastViewedRankingEdit(private val rankingId: Long?) : (SharedPreferences.Editor) -> Unit {
        override fun invoke(editor: SharedPreferences.Editor) {
            editor.putValue("last_viewed_ranking" to (rankingId ?: -1))
        }
    }
}
