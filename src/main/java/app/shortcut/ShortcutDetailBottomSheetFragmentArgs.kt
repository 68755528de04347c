/*
 * Holds the id passed to the shortcut detail sheet, rebuilt from a navigation Bundle that must
 * contain "id".
 */
package app.shortcut

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShortcutDetailBottomSheetFragmentArgs(
    val id: Long
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShortcutDetailBottomSheetFragmentArgs {
            bundle.setClassLoader(ShortcutDetailBottomSheetFragmentArgs::class.java.classLoader)
            // This check comes first because getLong gives 0 for a missing key.
            if (!bundle.containsKey("id")) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return ShortcutDetailBottomSheetFragmentArgs(bundle.getLong("id"))
        }
    }

    /** The id under the name the detail sheet's observer reads it by. */
    @JvmField val shortcutId = id
}
