/*
 * Pull-to-refresh layout whose spinner uses EventSelection's primary colour. Once a gesture has
 * moved sideways past the system touch slop, it stops intercepting, so horizontally scrolling
 * children keep the gesture.
 */
package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.event.EventSelection

class EventSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var touchDownX = 0f
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The down position is stored for each gesture, and the event still goes to super
                // so that its own pull tracking starts.
                touchDownX = event.x
            }
            MotionEvent.ACTION_MOVE -> {
                // Leave horizontal drags beyond the touch slop to the children
                val dX = Math.abs(event.x - touchDownX)
                if (dX > touchSlop) return false
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    init {
        setColorSchemeColors(EventSelection.primaryColor)
    }
}
