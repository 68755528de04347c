/*
 * Applied to a SharedPreferences editor, stores the speed unit as its enum name under
 * "unit_speed".
 */
package app.preferences

import android.content.SharedPreferences
import app.ext.putValue
import kotlin.jvm.internal.Lambda
import nu.veldezo.event_core.data.model.UnitSpeed

class SaveUnitSpeedEdit(private val speed: UnitSpeed) : Lambda<Unit>(1), (SharedPreferences.Editor) -> Unit {
	override fun invoke(editor: SharedPreferences.Editor) {
		editor.putValue("unit_speed" to speed.name)
	}
}
