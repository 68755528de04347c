/*
 * Function object that asks the given Flow helper to lay out again, ignoring both Int arguments.
 */
package app.home.holders

import androidx.constraintlayout.helper.widget.Flow

object FlowLayoutRefresher : (Flow, Int, Int) -> Unit {
    override fun invoke(flow: Flow, first: Int, second: Int) {
        flow.requestLayout()
    }
}
