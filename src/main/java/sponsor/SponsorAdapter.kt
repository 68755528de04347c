/*
 * Shows sponsor images in a RecyclerView, loading each sponsor's image URL into the row's image
 * view. The holder's click callback supplies an Int that the adapter uses as an index into the
 * shared mutable list to find the clicked sponsor.
 */
package sponsor

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import coil.clear
import coil.load
import com.mylaps.eventapp.fivekada.R
import databinding.SessionStateBinding
import nu.veldezo.event_core.data.model.Sponsor

class SponsorAdapter(
    val onSponsorClick: (Sponsor) -> Unit
) : RecyclerView.Adapter<SponsorViewHolder>() {

    /**
     * Callers change this list directly and must then notify the adapter; SponsorCategoryAdapter
     * does so by diffing.
     */
    val sponsors = mutableListOf<Sponsor>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SponsorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sponsor, parent, false)
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image))
        val binding = SessionStateBinding(view as ConstraintLayout, image)

        return SponsorViewHolder(binding) { position ->
            onSponsorClick(sponsors[position])
        }
    }

    override fun onBindViewHolder(holder: SponsorViewHolder, position: Int) {
        val sponsor = sponsors[position]

        with(holder.binding) {
            image.apply {
                // Cancels any pending load on the recycled view and blanks it, so a previous
                // sponsor's image cannot linger.
                clear()
                setImageDrawable(null)
                load(sponsor.imageUrl)
            }
        }
    }

    override fun getItemCount(): Int = sponsors.size

}
