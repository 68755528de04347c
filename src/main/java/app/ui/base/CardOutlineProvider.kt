/*
 * Gives a view a rounded-rectangle outline covering its full size. The corner radius comes from
 * the constructor view's resources on each call.
 */
package app.ui.base

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.mylaps.eventapp.fivekada.R

class CardOutlineProvider(val view: View) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        val cornerSize = this.view.resources.getDimensionPixelSize(R.dimen.card_corner_radius)
        outline.setRoundRect(0, 0, view.width, view.height, cornerSize.toFloat())
    }
}
