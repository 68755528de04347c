/*
 * Applied to a SharedPreferences editor, stores the given push token string under "push_token".
 */
package app.preferences

import android.content.SharedPreferences
import app.ext.putValue
import kotlin.jvm.internal.Lambda

class SavePushTokenEdit(private val pushToken: String) : Lambda<Unit>(1), (SharedPreferences.Editor) -> Unit {
	override fun invoke(editor: SharedPreferences.Editor) {
		editor.putValue("push_token" to pushToken)
	}
}
