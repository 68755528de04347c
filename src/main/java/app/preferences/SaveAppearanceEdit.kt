/*
 * Applied to a SharedPreferences editor, writes the appearance's setting as an int under
 * "dark_mode_setting".
 */
package app.preferences

import android.content.SharedPreferences
import kotlin.jvm.internal.Lambda
import nu.veldezo.event_core.data.model.AppAppearance

class SaveAppearanceEdit(private val appearance: AppAppearance) : Lambda<Unit>(1), (SharedPreferences.Editor) -> Unit {
	override fun invoke(editor: SharedPreferences.Editor) {
		editor.putInt("dark_mode_setting", appearance.setting)
	}
}
