/*
 * Applied to a SharedPreferences editor, stores the temperature unit's enum name under
 * "unit_temperature", so it can be matched back by name.
 */
package app.preferences

import android.content.SharedPreferences
import app.ext.putValue
import kotlin.jvm.internal.Lambda
import nu.veldezo.event_core.data.model.UnitTemperature

class SaveUnitTemperatureEdit(private val temperature: UnitTemperature) : Lambda<Unit>(1), (SharedPreferences.Editor) -> Unit {
	override fun invoke(editor: SharedPreferences.Editor) {
		editor.putValue("unit_temperature" to temperature.name)
	}
}
