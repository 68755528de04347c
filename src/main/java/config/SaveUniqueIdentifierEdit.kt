package config

import android.content.SharedPreferences
import app.ext.putValue
import kotlin.jvm.internal.Lambda

/**
 * Only stages the device's unique identifier; the caller commits the editor.
 */
class SaveUniqueIdentifierEdit(private val uniqueIdentifier: String) : Lambda<Unit>(1), (SharedPreferences.Editor) -> Unit {
	override fun invoke(editor: SharedPreferences.Editor) {
		editor.putValue("unique_identifier" to uniqueIdentifier)
	}
}
