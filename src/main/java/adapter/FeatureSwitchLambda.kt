package adapter

import nu.veldezo.event_core.global.Feature

/** A tap on a feature row: hands the row's position and its feature to the holder's listener. */
class FeatureSwitchLambda(
    private val holder: FeatureViewHolder,
    private val feature: Feature,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        holder.listener(position, feature)
    }
}
