/*
 * A navigation action to the shortcut detail destination, carrying one Long argument.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.fivekada.R

data class ShortcutDetailDirections(val shortcutId: Long) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_shortcutDetailBottomSheetFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // The key is "id" rather than the property's name, so the destination must read "id".
            putLong("id", shortcutId)
        }

    override fun toString(): String = "ActionGlobalShortcutDetailBottomSheetFragment(id=$shortcutId)"
}
