package app.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smoothly scrolls the ranking lists until their target item stands at the top, as their scroll-to-top
 * buttons ask (target position 0).
 */
class ListSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference() = SNAP_TO_START
}
