/*
 * Shows tour pages, each with an image, a title and a subtitle taken from resource ids.
 * onCreateViewHolder inflates one layout and binds its three views by hand, failing fast if one is
 * absent. onBindViewHolder reads the tours list by position, so changes to that list must be
 * followed by a notify call.
 */
package app.tour

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleRowBinding2
import android.view.LayoutInflater
import com.mylaps.eventapp.fivekada.R
import androidx.viewbinding.ViewBindings
import nu.veldezo.event_core.feature.profile.tour.TourItem

class TourAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val tours = mutableListOf<TourItem>()

    /** [tours] under the name the profile screen fills. */
    val items get() = tours

    override fun getItemCount() = tours.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pager_item_tour, parent, false)
        // Id of the view looked up last, reported when it is missing
        var missingId = R.id.image
        val image = ViewBindings.findChildViewById(view, R.id.image) as ImageView?
        if (image != null) {
            missingId = R.id.subtitle
            val subtitle = ViewBindings.findChildViewById(view, R.id.subtitle) as TextView?
            if (subtitle != null) {
                missingId = R.id.title
                val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
                if (title != null) {
                    val binding = TitleRowBinding2(view as ConstraintLayout, image, subtitle, title)
                    return TourViewHolder(binding)
                }
            }
        }
        // Names the view whose lookup failed, for example R.id.subtitle when image was found but
        // subtitle was not.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = tours[position]

        // The cast holds because onCreateViewHolder only ever returns TourViewHolder.
        holder as TourViewHolder

        // Set the data
        holder.binding.value.setImageResource(model.imageRes)
        // labelInfo gets the title and label the subtitle, both set from string resource ids.
        holder.binding.labelInfo.setText(model.titleRes)
        holder.binding.label.setText(model.subtitleRes)
    }
}
