/*
 * When the animation ends, sets the text view's line limit to the stored value. The start, cancel
 * and repeat callbacks do nothing.
 */
package app.eventdetail

import android.animation.Animator
import android.widget.TextView

class MaxLinesResetListener(private val view: TextView, private val maxLines: Int) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator?) = Unit
    override fun onAnimationCancel(animator: Animator?) = Unit
    override fun onAnimationRepeat(animator: Animator?) = Unit

    override fun onAnimationEnd(animator: Animator?) {
        view.maxLines = maxLines
    }
}
