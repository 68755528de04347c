/*
 * Holds one shared, mutable set of enabled features, and isEnabled checks membership in that set.
 */
package globalcache

import nu.veldezo.event_core.global.Feature

object FeatureFlagStore : BaseStore<Boolean>() {
    @JvmField
    val enabledFeatures = mutableSetOf<Feature>()

    fun isEnabled(feature: Feature) = feature in enabledFeatures
}
