package app.ui2

import android.view.View
import app.participant.ButtonStateUpdater
import nu.veldezo.event_core.global.Feature

/**
 * The Kotlin call form of [UiHelpers.setFeatureVisibility]: shows the view only while every given
 * feature is enabled, and then runs [clickListener] (the view's set-up) on it.
 */
fun <T : View> T.applyForFeature(vararg feature: Feature, isRequired: Boolean = true, clickListener: T.() -> Unit) =
    UiHelpers.setFeatureVisibility(this, feature, isRequired, clickListener)

/**
 * The same, under the name of the helper's default-arguments form ([UiHelpers.setFeatureVisibilityWithDefault]).
 */
fun <T : View> T.setFeatureVisibilityWithDefault(vararg feature: Feature, isRequired: Boolean = true, block: T.() -> Unit) =
    UiHelpers.setFeatureVisibility(this, feature, isRequired, block)

/** The same, with the follow button's state updater, as the ranking rows set up their follow button. */
fun <T : View> T.setFeatureVisibilityWithDefault(vararg feature: Feature, stateUpdater: ButtonStateUpdater) =
    UiHelpers.setFeatureVisibility(this, feature, true, stateUpdater)
