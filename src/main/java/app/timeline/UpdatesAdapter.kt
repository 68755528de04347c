package app.timeline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.toRelativeTimeString
import coil.load
import com.google.android.material.button.MaterialButton
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Sponsor

/**
 * The feed of updates on the timeline and on the event profile: articles, featured articles,
 * participants that started or finished, selfies and the sponsor and partner rows. A tap hands the
 * update (or the sponsor, or the partners' header) to [clickListener]; the button of a started
 * participant goes to [onParticipantSelected]. Binding the last row asks for the next page.
 */
class UpdatesAdapter(
    val clickListener: (Any) -> Unit,
    val onParticipantSelected: (ListUpdate.ParticipantStarted) -> Unit,
    val onSettingChanged: ((String, Boolean) -> Unit)?,
    val onNextPage: (() -> Unit)?,
) : RecyclerView.Adapter<UpdatesAdapter.UpdateViewHolder>() {

    /** ListDiffCallback reads the old list from here, so it changes only after the diff. */
    val items = mutableListOf<Any>()

    fun submitList(list: List<Any>?) {
        val newItems = list.orEmpty()
        val diff = DiffUtil.calculateDiff(ListDiffCallback(this, newItems))
        items.clear()
        items.addAll(newItems)
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UpdateViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_timeline_update, parent, false)
    )

    override fun onBindViewHolder(holder: UpdateViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        holder.itemView.setOnClickListener { clickListener(item) }
        if (position == items.size - 1) onNextPage?.invoke()
    }

    inner class UpdateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
        val title: TextView = view.findViewById(R.id.title)
        val subtitle: TextView = view.findViewById(R.id.subtitle)
        val time: TextView = view.findViewById(R.id.time)
        val button: MaterialButton = view.findViewById(R.id.button)
        val sponsors: LinearLayout = view.findViewById(R.id.sponsors)

        fun bind(item: Any) {
            val context = itemView.context
            image.isVisible = false
            button.isVisible = false
            sponsors.removeAllViews()
            sponsors.isVisible = false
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
                    button.isVisible = true
                    button.setOnClickListener { onParticipantSelected(item) }
                }
                is ListUpdate.ParticipantFinished -> {
                    title.text = item.title
                    subtitle.text = context.getString(R.string.timeline_participant_finished, item.participant.first_name, item.participant.last_name)
                    time.text = item.published_from.toRelativeTimeString(context)
                }
                is ListUpdate.Selfie -> {
                    show(item.image_url)
                    title.text = context.getString(R.string.timeline_selfie)
                    time.text = item.published_from.toRelativeTimeString(context)
                }
                is ListUpdate.Sponsors -> bindSponsors(context.getString(R.string.timeline_sponsors), item.sponsors)
                is ListUpdate.Partners -> {
                    bindSponsors(context.getString(R.string.timeline_partners), item.sponsors)
                    title.setOnClickListener { clickListener(UpdateHeaderType.PARTNERS) }
                }
                else -> title.text = null
            }
        }

        private fun show(url: String?) {
            image.isVisible = url != null
            if (url != null) image.load(url)
        }

        private fun bindSponsors(header: String, list: List<Sponsor>) {
            title.text = header
            sponsors.isVisible = true
            list.forEach { sponsor ->
                val name = LayoutInflater.from(itemView.context).inflate(R.layout.item_timeline_update_sponsor, sponsors, false) as TextView
                name.text = sponsor.name
                name.setOnClickListener { clickListener(sponsor) }
                sponsors.addView(name)
            }
        }
    }
}
