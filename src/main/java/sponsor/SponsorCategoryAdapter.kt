/*
 * Shows sponsor categories, each row holding a title, an HTML description and a nested grid of
 * sponsors. Row views are looked up by id when a holder is created. On each bind, the nested
 * grid's column count, the title and description visibility, and the nested sponsor list are
 * refreshed from the category. Sponsor clicks in every nested grid go to the one onSponsorClick
 * callback.
 */
package sponsor

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.EventButtonBinding
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.SponsorCategory

class SponsorCategoryAdapter(
    val onSponsorClick: (Sponsor) -> Unit
) : RecyclerView.Adapter<SponsorCategoryViewHolder>() {

    @JvmField val categories = mutableListOf<SponsorCategory>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SponsorCategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sponsor_category, parent, false)

        // Id of the first child view that could not be found
        var missingId = R.id.description
        val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
        // Each lookup advances missingId only after the previous view was found, so the exception
        // at the end names exactly the first absent view.
        if (description != null) {
            missingId = R.id.recycler
            val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler)
            if (recycler != null) {
                missingId = R.id.title
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                if (title != null) {
                    val binding = EventButtonBinding(view as ConstraintLayout, description, recycler, title)

                    return SponsorCategoryViewHolder(binding) { sponsor ->
                        onSponsorClick(sponsor)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: SponsorCategoryViewHolder, position: Int) {
        val category = categories[position]

        with(holder.binding) {
            with(holder.layoutManager) {
                // A single sponsor fills the full width, while two or more share two columns.
                setSpanCount(if (category.sponsors.size > 1) 2 else 1)
            }

            title.isVisible = !category.name.isNullOrEmpty()
            title.text = category.name

            // Diff update sponsors in this category
            with(holder.sponsorAdapter) {
                // The diff is computed before the list is replaced, because SponsorDiffCallback
                // reads the adapter's current list as the old side.
                val diff = DiffUtil.calculateDiff(SponsorDiffCallback(this, category.sponsors))
                sponsors.clear()
                sponsors.addAll(category.sponsors)
                diff.dispatchUpdatesTo(this)
            }

            description.isVisible = !category.description.isNullOrEmpty()
            // A null description keeps the earlier text, but the line above has already hidden the
            // view.
            category.description?.let {
                description.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            // Lets links in the HTML description be tapped.
            description.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun getItemCount(): Int = categories.size

}
