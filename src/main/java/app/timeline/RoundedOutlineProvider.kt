package app.timeline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.ext.dpToPx

class RoundedOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // Example: at 84 px radius on a 300 px tall view, the rect runs from -84 to 300.
        val radius = dpToPx(32)
        outline.setRoundRect(
            0,
            0 - radius,                    // top corners sit above the view, so only the bottom ones look rounded
            view.width - 0,
            view.height + 0,
            radius.toFloat()
        )
    }
}
