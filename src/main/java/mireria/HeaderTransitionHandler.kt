/*
 * Slides the two header shapes out to the parent's edges and wires the banner's two buttons. When
 * both shape views exist, a cloned ConstraintSet pins the left shape's start and the right shape's
 * end to the parent, and a delayed transition animates the change with an overshoot. The button
 * listeners are set whether or not the shapes exist.
 */
package mireria

import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.feature.events_overview.MireRiaFragment

// ========================== Header Transition ==========================

class HeaderTransitionHandler(private val fragment: MireRiaFragment) :
    (ConstraintLayout, Int, Int) -> Unit {
    override fun invoke(headerLayout: ConstraintLayout, height: Int, offset: Int) {
        val shapeLeft = fragment.shapeLeftView
        val shapeRight = fragment.shapeRightView

        // If either shape view is null, the animation is skipped entirely, but the button
        // listeners below are still attached.
        if (shapeLeft != null && shapeRight != null) {
            val transitionLeft = ChangeBounds().apply {
                addTarget(shapeLeft)
                duration = 300
                interpolator = OvershootInterpolator()
            }
            val transitionRight = ChangeBounds().apply {
                addTarget(shapeRight)
                // The right shape moves 150 ms after the left: the left runs from 0 to 300 ms and
                // the right from 150 to 450 ms, so they overlap for 150 ms.
                startDelay = 150
                duration = 300
                interpolator = OvershootInterpolator()
            }
            val transitionSet = TransitionSet().apply {
                addTransition(transitionLeft)
                addTransition(transitionRight)
            }
            val constraintSet = ConstraintSet().apply {
                // Cloning copies the header's current constraints, so applying this set changes
                // only the two connections added below.
                clone(headerLayout)
                connect(shapeLeft.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(shapeRight.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }
            // This must run before applyTo, because the transition records the current bounds here
            // and animates to the layout applied next; applying first would jump without
            // animation.
            TransitionManager.beginDelayedTransition(headerLayout, transitionSet)
            constraintSet.applyTo(headerLayout)
        }

        // Setup listeners for buttons in banner
        val showEventsFab = headerLayout.findViewById<View>(R.id.button)
        // The view found by id gets code 1 and the view tagged "moreButton" gets code 2; a missing
        // view is skipped by the safe call.
        showEventsFab?.setOnClickListener(MireRiaClickListener(fragment, 1))

        val moreOptions = headerLayout.findViewWithTag<View>("moreButton")
        moreOptions?.setOnClickListener(MireRiaClickListener(fragment, 2))
    }
}
