/*
 * Applied to a SharedPreferences editor, stores the id list under "race_finish_shown" as one
 * semicolon-joined string, which is empty for an empty list.
 */
package app.preferences

import android.content.SharedPreferences
import app.ext.putValue
import kotlin.jvm.internal.Lambda

class SaveIxlaViaShownEdit(private val ixlaViaShown: List<Long>) : Lambda<Unit>(1), (SharedPreferences.Editor) -> Unit {
	override fun invoke(editor: SharedPreferences.Editor) {
		editor.putValue("race_finish_shown" to ixlaViaShown.joinToString(";"))
	}
}
