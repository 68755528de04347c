/*
 * Stores the id list under "tracking_intro_shown" as one semicolon-joined string, so [4, 9] is
 * written as "4;9".
 */
package app.preferences

import android.content.SharedPreferences
import app.ext.putValue
import kotlin.jvm.internal.Lambda

class SaveTrackingIntroShownEdit(private val trackingIntroShown: List<Long>) : Lambda<Unit>(1), (SharedPreferences.Editor) -> Unit {
	override fun invoke(editor: SharedPreferences.Editor) {
		editor.putValue("tracking_intro_shown" to trackingIntroShown.joinToString(";"))
	}
}
