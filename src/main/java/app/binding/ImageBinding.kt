/*
 * Wraps a row inflated from item_timeline_update and looks up its image, button and progress views
 * once, when constructed. inflate passes the parent only so the row's layout parameters are built
 * from it. The row is never attached, which is left to the caller.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBinding
import com.github.lzyzsd.circleprogress.DonutProgress
import com.mylaps.eventapp.fivekada.R

/** A timeline update's row (item_timeline_update) as the article and participant holders read it. */
class ImageBinding(private val view: View) : ViewBinding {
    val image: ImageView = view.findViewById(R.id.image)
    val button: AppCompatButton = view.findViewById(R.id.button)
    val progress: DonutProgress = view.findViewById(R.id.progress)

    override fun getRoot() = view

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            ImageBinding(inflater.inflate(R.layout.item_timeline_update, parent, false))
    }
}
