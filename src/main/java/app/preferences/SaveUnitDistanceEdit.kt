/*
 * Stores the unit's enum name under "unit_distance", the key and form that
 * AppPreferences.unitDistance reads back by matching constant names.
 */
package app.preferences

import android.content.SharedPreferences
import app.ext.putValue
import kotlin.jvm.internal.Lambda
import nu.veldezo.event_core.data.model.UnitDistance

class SaveUnitDistanceEdit(private val distance: UnitDistance) : Lambda<Unit>(1), (SharedPreferences.Editor) -> Unit {
	override fun invoke(editor: SharedPreferences.Editor) {
		editor.putValue("unit_distance" to distance.name)
	}
}
