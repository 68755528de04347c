package app.eventdetail

import androidx.constraintlayout.helper.widget.Flow
import kotlin.jvm.internal.Lambda

/**
 * Requests a new layout pass for the flow.
 */

object FlowRelayoutAction : Lambda<Unit>(3), Function3<Flow, Int, Int, Unit> {
    /** The instance as the Java observer names it. */
    @JvmField val instance: FlowRelayoutAction = this

    /**
     * Both margin arguments are ignored; the call only requests a new layout.
     */
    override fun invoke(
        flow: Flow,
        hMargin: Int,
        vMargin: Int,
    ) {
        flow.requestLayout()
    }
}
