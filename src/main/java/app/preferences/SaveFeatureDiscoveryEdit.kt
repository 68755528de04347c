/*
 * Applied to a SharedPreferences editor, stores whether feature discovery was shown as a boolean
 * under "feature_discovery_shown".
 */
package app.preferences

import android.content.SharedPreferences
import app.ext.putValue
import kotlin.jvm.internal.Lambda

class SaveFeatureDiscoveryEdit(private val featureDiscoveryShown: Boolean) : Lambda<Unit>(1), (SharedPreferences.Editor) -> Unit {
	override fun invoke(editor: SharedPreferences.Editor) {
		editor.putValue("feature_discovery_shown" to featureDiscoveryShown)
	}
}
