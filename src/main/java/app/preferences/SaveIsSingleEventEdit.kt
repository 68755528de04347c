/*
 * Applied to a SharedPreferences editor, stores the single-event flag as a boolean under
 * "is_single_event".
 */
package app.preferences

import android.content.SharedPreferences
import app.ext.putValue
import kotlin.jvm.internal.Lambda

class SaveIsSingleEventEdit(private val singleEvent: Boolean) : Lambda<Unit>(1), (SharedPreferences.Editor) -> Unit {
	override fun invoke(editor: SharedPreferences.Editor) {
		editor.putValue("is_single_event" to singleEvent)
	}
}
