/*
 * Gives a view an outline with 32dp corner radius.
 */
package explore

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.ext.dpToPx

class RoundedOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val cornerRadius = 32.dpToPx

        // The rect starts one radius above the view's top, so the top corners lie outside the view
        // and only the bottom corners show rounded.
        outline.setRoundRect(
            0,
            -cornerRadius,
            view.width,
            view.height,
            cornerRadius.toFloat()
        )
    }
}
