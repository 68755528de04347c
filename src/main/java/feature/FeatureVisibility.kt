package feature

import android.view.View
import app.ui2.UiHelpers
import nu.veldezo.event_core.global.Feature

/**
 * Shows the view only while [feature] is enabled; a tap on it then runs [onClick].
 */
fun View.setFeatureVisibility(feature: Feature, onClick: (View) -> Unit) =
    UiHelpers.setFeatureVisibility(this, arrayOf(feature), true) { setOnClickListener(onClick) }
