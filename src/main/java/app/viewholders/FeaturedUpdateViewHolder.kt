/*
 * Builds and fills the row for a featured list update. create inflates item_update_featured,
 * checks each required child in a fixed order, and either wraps them in a StartNumberBinding or
 * throws naming the first absent view; the private constructor makes create the only way to get a
 * holder. bind loads the image URL, title, subtitle and relative publish time into the binding's
 * views, calling unbind first so a recycled holder drops its previous image. Taps go through
 * setItemClickListenerOnHolder with the index callback.
 */
package app.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.StartNumberBinding
import app.dialog.Recyclable
import coil.load
import app.navigation.setItemClickListenerOnHolder
import app.ui.toRelativeTimeString
import androidx.viewbinding.ViewBindings
import coil.clear
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.ListUpdate

class FeaturedUpdateViewHolder private constructor(
    val binding: StartNumberBinding,
    onClick: (index: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root), Recyclable {

    init {
        // Set up click listener
        setItemClickListenerOnHolder(onClick)
    }

    /**
     * Binds [item] to the view holder
     */
    fun bind(item: ListUpdate.Featured) {
        // Cancels the previous item's load first, so a slow request for the old image cannot land
        // on this item.
        unbind()

        // Set image
        (binding.statusIcon as ImageView).load(item.imageUrl)

        // Set title and subtitle
        (binding.startNumberInput as TextView).text = item.title
        (binding.iconContainer as TextView).text = item.subtitle

        // Set relative time since published
        (binding.startNumberCard as TextView).text = item.publishedFrom.toRelativeTimeString(binding.root.context)
    }

    /**
     * Cancels the pending Coil load and removes the drawable; bind runs this before every new
     * load.
     */
    override fun unbind() {
        (binding.statusIcon as ImageView).clear()
        (binding.statusIcon as ImageView).setImageDrawable(null)
    }

    companion object {

        /**
         * Inflates with attachToRoot false, because RecyclerView attaches holder views itself.
         */
        fun create(parent: ViewGroup, onClick: (index: Int) -> Unit): FeaturedUpdateViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_update_featured, parent, false)

            // Look up every required child view, remembering the one that is looked up last
            var missingId = R.id.card
            // missingId is set before each lookup, so the first null result leaves it naming that
            // view; for example, if card and featuredTag are found but image is null, the
            // exception reports R.id.image.
            val card = ViewBindings.findChildViewById<CardView>(view, R.id.card)
            if (card != null) {
                missingId = R.id.featuredTag
                val featuredTag = ViewBindings.findChildViewById<TextView>(view, R.id.featuredTag)
                if (featuredTag != null) {
                    missingId = R.id.image
                    val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
                    if (image != null) {
                        missingId = R.id.subtitle
                        val subtitle = ViewBindings.findChildViewById<TextView>(view, R.id.subtitle)
                        if (subtitle != null) {
                            missingId = R.id.time
                            val time = ViewBindings.findChildViewById<TextView>(view, R.id.time)
                            if (time != null) {
                                missingId = R.id.title
                                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                                if (title != null) {
                                    // Reached only when all six children are found; the root is
                                    // cast to ConstraintLayout, so a layout with another root type
                                    // throws ClassCastException here.
                                    return FeaturedUpdateViewHolder(
                                        StartNumberBinding(
                                            view as ConstraintLayout,
                                            card,
                                            featuredTag,
                                            image,
                                            subtitle,
                                            time,
                                            title
                                        ),
                                        onClick
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the numeric ID into its package:type/name form for the error
            // message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
