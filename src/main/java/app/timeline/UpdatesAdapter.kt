package app.timeline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.EventButtonBinding
import app.binding.FeatureProgressBinding
import app.binding.HorizontalListBinding
import app.binding.ImageBinding
import app.binding.ListShortcutBinding
import app.dialog.Recyclable
import app.ui.toRelativeTimeString
import app.viewholders.FeatureProgressViewHolder
import app.viewholders.ImageViewHolder
import app.viewholders.IndexedImageViewHolder
import app.viewholders.LiveTrackingViewHolder
import app.viewholders.ParticipantFinishedStateUpdater
import app.viewholders.ShortcutListViewHolder
import app.viewholders.SponsorCarouselViewHolder
import app.viewholders.SponsorListViewHolder
import coil.load
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType

/**
 * The feed of updates on the timeline and on the event profile: the event's shortcuts under their
 * "see all" header, articles, featured articles, participants that started or finished, selfies,
 * the sponsors' row and the partners' carousel under its header. A tap hands the update, the
 * shortcut, the sponsor or the header to [clickListener]; the live button of a started participant
 * goes to [onParticipantSelected]. Binding the last row asks for the next page.
 */
class UpdatesAdapter(
    val clickListener: (Any) -> Unit,
    val onParticipantSelected: (ListUpdate.ParticipantStarted) -> Unit,
    val onSettingChanged: ((String, Boolean) -> Unit)?,
    val onNextPage: (() -> Unit)?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** ListDiffCallback reads the old list from here, so it changes only after the diff. */
    @JvmField val items = mutableListOf<Any>()

    /** The event's shortcuts; set before [submitList], they head the feed in one row. */
    var shortcuts: List<ListShortcut> = emptyList()

    /** The rows: the shortcuts (with their header), then the updates, a header before the partners. */
    fun submitList(list: List<Any>?) {
        val newItems = ArrayList<Any>()
        if (shortcuts.isNotEmpty()) {
            newItems.add(UpdateHeaderType.INFO)
            newItems.add(shortcuts)
        }
        list.orEmpty().forEach { item ->
            if (item is ListUpdate.Partners) newItems.add(UpdateHeaderType.PARTNERS)
            newItems.add(item)
        }
        val diff = DiffUtil.calculateDiff(ListDiffCallback(this, newItems))
        items.clear()
        items.addAll(newItems)
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    // 0: a header or an article, 1: the shortcuts, 2: the sponsors, 3: the partners, 4: a participant that started,
    // 5: a participant that finished, 6: a selfie
    override fun getItemViewType(position: Int) = when (items[position]) {
        is List<*> -> 1
        is ListUpdate.Sponsors -> 2
        is ListUpdate.Partners -> 3
        is ListUpdate.ParticipantStarted -> 4
        is ListUpdate.ParticipantFinished -> 5
        is ListUpdate.Selfie -> 6
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The update and header rows hand a tap by its position; so does the started row's live button.
        val onClick: (Int) -> Unit = { clickListener(items[it]) }
        return when (viewType) {
            1 -> ShortcutListViewHolder(ListShortcutBinding.inflate(inflater, parent, false), clickListener)
            2 -> SponsorListViewHolder(HorizontalListBinding.inflate(inflater, parent, false), clickListener)
            3 -> SponsorCarouselViewHolder(HorizontalListBinding.inflate(inflater, parent, false), clickListener)
            4 -> LiveTrackingViewHolder(ImageBinding.inflate(inflater, parent), onClick) {
                onParticipantSelected(items[it] as ListUpdate.ParticipantStarted)
            }
            5 -> FeatureProgressViewHolder(FeatureProgressBinding.inflate(inflater, parent), onClick)
            6 -> inflater.inflate(R.layout.item_timeline_update, parent, false).let {
                IndexedImageViewHolder(EventButtonBinding(it, it.findViewById(R.id.image), null, null), onClick)
            }
            else -> ImageViewHolder(ImageBinding.inflate(inflater, parent), onClick)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is Recyclable) holder.recycle()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is ShortcutListViewHolder -> holder.adapter.setItems(item as List<ListShortcut>)
            is SponsorListViewHolder -> holder.adapter.setSponsors((item as ListUpdate.Sponsors).sponsors)
            is SponsorCarouselViewHolder -> holder.adapter.setSponsors((item as ListUpdate.Partners).sponsors)
            // The selfie's holder keeps its tap for the binding to set.
            is IndexedImageViewHolder -> {
                UpdateRow(holder.itemView).bind(item)
                holder.itemView.setOnClickListener { holder.onClick(holder.bindingAdapterPosition) }
            }
            else -> UpdateRow(holder.itemView).bind(item)
        }
        if (position == items.size - 1) onNextPage?.invoke()
    }

    /** Fills a row's texts, image and follow state; the typed holders set up its taps and live button. */
    class UpdateRow(private val view: View) {
        val image: ImageView = view.findViewById(R.id.image)
        val title: TextView = view.findViewById(R.id.title)
        val subtitle: TextView = view.findViewById(R.id.subtitle)
        val time: TextView = view.findViewById(R.id.time)
        val followButton: EventProfileStateButton = view.findViewById(R.id.follow_button)

        fun bind(item: Any) {
            val context = view.context
            image.isVisible = false
            followButton.isVisible = false
            subtitle.text = null
            time.text = null
            when (item) {
                is ListUpdate.Featured -> {
                    show(item.image_url)
                    title.text = item.title
                    subtitle.text = item.subtitle
                    time.text = item.published_from.toRelativeTimeString(context)
                }
                is ListUpdate.General -> {
                    show(item.image_url)
                    title.text = item.title
                    subtitle.text = item.subtitle
                    time.text = item.published_from.toRelativeTimeString(context)
                }
                is ListUpdate.ParticipantStarted -> {
                    title.text = item.title
                    subtitle.text = context.getString(R.string.timeline_participant_started, item.participant.first_name, item.participant.last_name)
                    time.text = item.published_from.toRelativeTimeString(context)
                }
                is ListUpdate.ParticipantFinished -> {
                    title.text = item.title
                    subtitle.text = context.getString(R.string.timeline_participant_finished, item.participant.first_name, item.participant.last_name)
                    time.text = item.published_from.toRelativeTimeString(context)
                    // The finished participant's follow state, as the following carousel shows it.
                    followButton.isVisible = true
                    ParticipantFinishedStateUpdater(item)(followButton)
                }
                is ListUpdate.Selfie -> {
                    show(item.image_url)
                    title.text = context.getString(R.string.timeline_selfie)
                    time.text = item.published_from.toRelativeTimeString(context)
                }
                UpdateHeaderType.INFO -> {
                    title.text = context.getString(R.string.timeline_event_info)
                    subtitle.text = context.getString(R.string.timeline_see_all)
                }
                UpdateHeaderType.PARTNERS -> {
                    title.text = context.getString(R.string.timeline_partners)
                    subtitle.text = context.getString(R.string.timeline_see_all)
                }
                else -> title.text = null
            }
        }

        private fun show(url: String?) {
            image.isVisible = url != null
            if (url != null) image.load(url)
        }
    }
}
