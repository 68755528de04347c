/*
 * Shows sponsors as cards in a RecyclerView and reports a tap with the tapped sponsor. Each holder
 * binds the inflated sponsor layout by hand. Binding loads the sponsor's image and name and shows
 * or hides the title with showTitle. setSponsors replaces the whole list, and the list should only
 * change there so that the adapter's notifications match its contents.
 */
package app.timeline

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.TimelineSponsorBinding as ButtonBinding
import app.viewholders.PlainViewHolder
import androidx.viewbinding.ViewBindings
import coil.load
import android.view.LayoutInflater
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.Sponsor

class SponsorAdapter(
    private val showTitle: Boolean = true,
    private val onItemClick: (Sponsor) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by position both when binding and when a click is reported; setSponsors swaps its
     * contents in place.
     */
    private var sponsors = mutableListOf<Sponsor>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // The sponsor is looked up when the click happens, so it comes from whatever the list
        // holds at that moment.
        val onClick: (Int) -> Unit = { position -> onItemClick(sponsors[position]) }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_timeline_sponsor, parent, false)

        // Bind the inflated layout, reporting the first required view that is missing
        var missingId = R.id.card
        val card = ViewBindings.findChildViewById(view, R.id.card) as CardView?
        if (card != null) {
            missingId = R.id.image
            val image = ViewBindings.findChildViewById(view, R.id.image) as ImageView?
            if (image != null) {
                missingId = R.id.title
                val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
                if (title != null) {
                    missingId = R.id.titleDivider
                    val titleDivider = ViewBindings.findChildViewById(view, R.id.titleDivider) as View?
                    if (titleDivider != null) {
                        val binding = ButtonBinding(view as ConstraintLayout, card, image, title, titleDivider)
                        return PlainViewHolder(binding, onClick)
                    }
                }
            }
        }
        // Only reached when a lookup failed; missingId then names the first absent view, for
        // example R.id.title when card and image were found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        with(sponsors[position]) {

            when (holder) {
                is PlainViewHolder -> {
                    with(holder.binding) {
                        (image as ImageView).load(imageUrl)
                        (title as TextView).text = name
                        // The title and its divider hide together, so a card without a title shows
                        // no divider either.
                        title.isVisible = showTitle
                        titleDivider.isVisible = showTitle
                    }
                }
            }
        }
    }

    override fun getItemCount() = sponsors.size

    fun setSponsors(newSponsors: List<Sponsor>) {

        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = sponsors.size

            override fun getNewListSize() = newSponsors.size

            // Returning false for every pair makes DiffUtil treat every old row as removed and
            // every new row as inserted, so all rows rebind even when the sponsors are unchanged.
            override fun areItemsTheSame(
                oldItemPosition: Int,
                newItemPosition: Int
            ) = false

            override fun areContentsTheSame(
                oldItemPosition: Int,
                newItemPosition: Int
            ) = false
        }).also {
            // The swap comes after the diff, whose callback reads the old sponsors, and before
            // dispatch, so the adapter already reports the new size when it is notified.
            sponsors.clear()
            sponsors.addAll(newSponsors)
            it.dispatchUpdatesTo(this)
        }
    }
}
