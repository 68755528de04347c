/*
 * A RecyclerView adapter that shows explore header cards, each either an image card or a map card
 * with a title, subtitle and styled button. submitList diffs incoming components against the
 * current items with ExploreHeaderDiffCallback, then swaps the list and dispatches the changes.
 * onCreateViewHolder picks the holder from the item's view type, and onBindViewHolder fills it
 * from the item at that position. Click lambdas and the diff callback read the shared items list,
 * and onViewRecycled releases holder state, including the map, before a holder is reused.
 */
package explore

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.dialog.Recyclable
import coil.load
import com.google.android.gms.maps.GoogleMap
import com.mylaps.eventapp.fivekada.R
import databinding.ItemExploreHeaderImageBinding
import databinding.ItemExploreHeaderMapBinding
import app.navigation.createProgressDrawable as ProgressDrawable
import event.map.ImageHolder
import event.map.MapHolder
import app.share.MapReadyCallback
import event.map.TimingLoopDrawer
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.data.model.HeaderButtonColor
import app.placeholder.PlaceholderViewHolders

class ExploreHeaderAdapter(
    private val onItemClick: (item: ExploreHeaderComponent) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public so the diff callback can read the old list; changing it outside submitList leaves the
     * RecyclerView without change notifications.
     */
    val items = mutableListOf<ExploreHeaderComponent>()

    override fun getItemCount(): Int = items.size

    /** Replaces the items, diffed against the current ones. */
    fun submitList(list: List<ExploreHeaderComponent>) {
        // The callback reads adapter.items as the old list, so the diff must be calculated before
        // items is cleared; done afterwards it would compare the new list with itself.
        val diffResult = DiffUtil.calculateDiff(ExploreHeaderDiffCallback(this, list))
        items.clear()
        items.addAll(list)
        // Dispatched after the swap so the rebinds it triggers read the new items.
        diffResult.dispatchUpdatesTo(this)
    }

    // View types are the hash codes of "image" and "map"
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ExploreHeaderComponent.Image -> 100313435
        is ExploreHeaderComponent.Map -> 107868
    }


    /**
     * The click lambdas look items up by position when clicked, not at creation, so they follow
     * later list updates; view types other than the two mapped ones get a placeholder holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            100313435 -> ImageHolder(
                ItemExploreHeaderImageBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                { position -> onItemClick(items[position]) },
            )

            107868 -> MapHolder(
                ItemExploreHeaderMapBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                { position -> onItemClick(items[position]) },
            )

            else -> PlaceholderViewHolders.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A placeholder holder matches neither branch and is left unbound.
        when (holder) {

            is ImageHolder -> {
                // Holder and item come from the same position's view type, so this cast matches;
                // an Image item bound to another holder kind would throw here.
                item as ExploreHeaderComponent.Image
                // Runs the same reset as onViewRecycled before binding, so rebinding a holder in
                // place starts from that state too.
                holder.recycle()

                with(holder.binding) {

                    // Image
                    imageCard.isVisible = item.imageUrl.isNotEmpty()
                    // The spacer follows the card, so an empty imageUrl removes both the image and
                    // its gap.
                    space.isVisible = imageCard.isVisible
                    image.load(item.imageUrl) {
                        // A progress drawable is shown in the image until Coil finishes loading.
                        ProgressDrawable(holder.itemView.context).also { this@load.placeholder(it) }
                    }

                    // Title
                    title.isVisible = !item.title.isNullOrEmpty()
                    title.text = item.title

                    // Subtitle
                    subtitle.isVisible = !item.subtitle.isNullOrEmpty()
                    subtitle.text = item.subtitle

                    // Button
                    button.text = item.buttonText
                    // The button text takes titleColor; only the icon has its own colour field.
                    button.setTextColor(HeaderButtonColor.getColor(root.context, item.titleColor))
                    button.setIcon(item.iconRes?.imageRes)
                    button.setIconTint(HeaderButtonColor.getColor(root.context, item.iconColor))
                    // TITLE_COLOR leaves a text-only button with no background; any other colour
                    // gets the round drawable tinted with that colour's background value.
                    if (item.buttonColor == HeaderButtonColor.TITLE_COLOR) {
                        button.background = null
                    } else {
                        button.setBackgroundResource(R.drawable.item_button_round)
                        button.backgroundTintList =
                            ColorStateList.valueOf(HeaderButtonColor.getBackgroundColor(item.buttonColor))
                    }

                }
            }

            is MapHolder -> {
                item as ExploreHeaderComponent.Map

                with(holder.binding) {
                    // With no race, both lists are empty, which hides the map card below.
                    val mapMarkers = item.race?.latestTimingLap
                        ?: emptyList()
                    val mapLoop = item.race?.distanceWithInfo
                        ?: emptyList()

                    // Map
                    mapCard.isVisible = mapLoop.isNotEmpty()
                    space.isVisible = mapCard.isVisible
                    // The map is requested only when there is a loop to draw; once it is ready,
                    // TimingLoopDrawer draws the markers and loop into it.
                    if(mapLoop.isNotEmpty())
                       mapView.getMapAsync(
                            MapReadyCallback(
                                root.context,
                                holder,
                                TimingLoopDrawer(
                                    root.context,
                                    holder,
                                    mapMarkers,
                                    mapLoop,
                                )
                            )
                        )

                    // Title
                    title.isVisible = !item.title.isNullOrEmpty()
                    title.text = item.title

                    // Subtitle
                    subtitle.isVisible = !item.subtitle.isNullOrEmpty()
                    subtitle.text = item.subtitle

                    // Button
                    button.text = item.buttonText
                    button.setTextColor(HeaderButtonColor.getColor(root.context, item.titleColor))
                    button.setIcon(item.iconRes?.imageRes)
                    button.setIconTint(HeaderButtonColor.getColor(root.context, item.iconColor))
                    if (item.buttonColor == HeaderButtonColor.TITLE_COLOR) {
                        button.background = null
                    } else {
                        button.setBackgroundResource(R.drawable.item_button_round)
                        button.backgroundTintList =
                            ColorStateList.valueOf(HeaderButtonColor.getBackgroundColor(item.buttonColor))
                    }
                }
            }
        }
    }

    /**
     * For map holders, drawn content is cleared, the map type is set to none and the holder's map
     * reference is dropped, so a reused holder does not keep showing the previous race.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? Recyclable)?.recycle()

        // Unbind map
        if (holder is MapHolder) {
            holder.map?.clear()
            holder.map?.mapType = GoogleMap.MAP_TYPE_NONE
            holder.map = null
        }

    }

}
