/*
 * Shows a participant's splits as a RecyclerView list of mixed rows: a start time, a header, then
 * one row per split. updateSplits builds that list in a fixed order and swaps it into items. Each
 * item's class picks the layout in onCreateViewHolder and the branch in onBindViewHolder. Split
 * rows show name, pace converted to the preferred distance unit, passing time and progress. The
 * start-time row shows the formatted time in the event's primary color. The header row's content
 * comes only from its layout.
 */
package app.participant.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.mylaps.eventapp.fivekada.R
import java.time.Duration
import java.time.ZonedDateTime
import kotlin.math.roundToInt
import app.binding.ItemSplitBinding as ButtonBinding
import app.binding.EventButtonBinding
import app.event.EventSelection
import app.layout.SessionStateBinding
import app.preferences.AppPreferences
import app.ui.formatDuration
import app.ui.formatTime
import nu.veldezo.event_core.data.model.Split

class SplitsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes returned by getItemViewType; -1 marks an item of any other class.
     */
    companion object {
        private const val ITEM_TYPE_TITLE = 0
        private const val ITEM_TYPE_SPLIT = 1
        private const val ITEM_TYPE_START_TIME = 2
    }

    /**
     * Holds String, ZonedDateTime and Split entries. SplitDiffCallback reads it as the old list,
     * so it is replaced only after the diff is computed.
     */
    val items = ArrayList<Any>()

    override fun getItemCount() = items.size

    /**
     * The type follows the item's class, not its position; for example, "header" at index 1 yields
     * ITEM_TYPE_TITLE.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is String -> ITEM_TYPE_TITLE
            is ZonedDateTime -> ITEM_TYPE_START_TIME
            is Split -> ITEM_TYPE_SPLIT
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // Header rows use neither holder type and keep their content as inflated.
        if (holder is ProgressViewHolder) {
            val split = item as Split
            val binding = holder.binding
            binding.splitName.text = split.name

            // If there is a pace provided, convert it to the selected distance unit and format it.
            val unit = AppPreferences.unitDistance
            // A zero or negative pace shows a dash.
            binding.pace.text = if (split.pace > 0) {
                // The product is truncated to whole milliseconds, so a factor of 1.5 and a pace of
                // 200001 give 300001.
                val convertedPace = (unit.paceFactor * split.pace).toLong()
                formatDuration(
                    Duration.ofMillis(convertedPace),
                    showHours = false,
                    showMillis = false,
                    suffix = null,
                )
            } else "-"

            // Check for the passing time, and format if it's present
            binding.splitDuration.text = if (split.passing > 0)
                formatDuration(Duration.ofMillis(split.passing), showMillis = false, suffix = null)
            else "-"

            // Progress is rounded to the nearest whole value, so 42.6 becomes 43.
            binding.progressBar.progress = split.progress.roundToInt()
        } else if (holder is BindingViewHolder) {
            // Only start-time rows get a BindingViewHolder, so the item here is the ZonedDateTime
            // added by updateSplits.
            val item = item as ZonedDateTime
            val binding = holder.binding as SessionStateBinding
            binding.time.setTextColor(EventSelection.primaryColor)
            binding.time.text =
                holder.itemView.context
                    .getString(
                        R.string.participant_detail_statistics_start_time,
                        formatTime(item),
                    )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each branch inflates its layout and throws a NullPointerException naming any missing
        // child id, so a layout without a required view fails when the row is created rather than
        // when it is bound.
        return if (viewType == ITEM_TYPE_SPLIT) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_split, parent, false)
            val pace = ViewBindings.findChildViewById<TextView>(view, R.id.pace)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.pace),
                )
            val progressBar = ViewBindings.findChildViewById<LinearProgressIndicator>(view, R.id.progressBar)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.progressBar),
                )
            val splitDuration = ViewBindings.findChildViewById<TextView>(view, R.id.splitDuration)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.splitDuration),
                )
            val splitName = ViewBindings.findChildViewById<TextView>(view, R.id.splitName)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.splitName),
                )
            ProgressViewHolder(
                ButtonBinding(view as LinearLayout, pace, progressBar, splitDuration, splitName),
            )
        } else if (viewType != ITEM_TYPE_START_TIME) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_split_header, parent, false)
            val pace = ViewBindings.findChildViewById<TextView>(view, R.id.pace)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.pace),
                )
            val splitDuration = ViewBindings.findChildViewById<TextView>(view, R.id.splitDuration)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.splitDuration),
                )
            val splitName = ViewBindings.findChildViewById<TextView>(view, R.id.splitName)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.splitName),
                )
            SplitHeaderViewHolder(
                EventButtonBinding(view as LinearLayout, pace, splitDuration, splitName),
            )
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_split_start_time, parent, false)
            val time = ViewBindings.findChildViewById<TextView>(view, R.id.time)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.time),
                )
            BindingViewHolder(
                SessionStateBinding(view as LinearLayout, time),
            )
        }
    }

    /**
     * The new list always has the start time at 0, the header at 1 and splits from 2 on, so 3
     * splits make 5 rows.
     */
    fun updateSplits(splits: List<Split>, startTime: ZonedDateTime) {
        val newItems = ArrayList<Any>().apply {
            add(startTime)
            add("header")
            addAll(splits)
        }

        // The first fill has no old rows to compare, so it skips diffing and falls back to
        // notifyDataSetChanged.
        val result = if (items.isNotEmpty()) {
            // Must run before items is cleared, since the callback reads the old rows from this
            // adapter.
            DiffUtil.calculateDiff(SplitDiffCallback(this, newItems))
        } else null

        items.apply {
            clear()
            addAll(newItems)
        }

        // Updates are dispatched only after items holds the new list, so rebinding reads the new
        // rows.
        result?.dispatchUpdatesTo(this) ?: notifyDataSetChanged()
    }
}
