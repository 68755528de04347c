package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.github.lzyzsd.circleprogress.DonutProgress
import com.mylaps.eventapp.fivekada.R

/** A timeline update's row (item_timeline_update) as the finished-participant holder reads it. */
class FeatureProgressBinding(private val view: View) : ViewBinding {
    val image: ImageView = view.findViewById(R.id.image)
    val progress: DonutProgress = view.findViewById(R.id.progress)

    override fun getRoot() = view

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            FeatureProgressBinding(inflater.inflate(R.layout.item_timeline_update, parent, false))
    }
}
