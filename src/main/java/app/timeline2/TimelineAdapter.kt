/*
 * Shows the timeline header rows: submitList diffs and replaces items, each of three header kinds
 * gets its own view type and holder, and binding fills counters, buttons and statistics grids.
 * Counter holders run a countdown on their handler; bind stops the earlier timer before posting a
 * new CountdownRunnable, recycling stops it too, and every handler seen is kept in pendingHandlers
 * so that detaching the adapter clears them all.
 */
package app.timeline2

import android.content.res.ColorStateList
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHeaderButtonBinding
import app.binding.ItemHeaderCounterBinding
import app.binding.ItemHeaderStatisticsBinding
import app.binding.ItemStatisticsBinding
import app.sytetor.CountdownRunnable
import app.sytetor.CountdownViewHolder
import app.sytetor.EmptyViewHolder
import app.sytetor.HeaderViewHolder
import app.ext.dpToPx
import app.placeholder.PlaceholderViewHolders
import app.ui.formatDateTime
import com.mylaps.eventapp.fivekada.R
import java.time.format.FormatStyle
import nu.veldezo.event_core.data.model.HeaderButtonColor
import nu.veldezo.event_core.data.model.TimelineHeaderComponent

class TimelineAdapter(
    val onHeaderClick: (TimelineHeaderComponent) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Current rows; TimelineDiffCallback reads this as the old list, and the button click callback
     * indexes into it by position.
     */
    val items = mutableListOf<TimelineHeaderComponent>()

    /**
     * Since each [CountdownViewHolder] holds a [Handler] that loops, we need to keep track of each
     * created [Handler], in order for them to be destroyed when the Adapter is detached from the view.
     */
    val pendingHandlers = mutableListOf<Handler>()

    /** Replaces the header rows; the diff reads the old rows, so it runs before they change. */
    fun submitList(list: List<TimelineHeaderComponent>) {
        val diff = DiffUtil.calculateDiff(TimelineDiffCallback(this, list))
        items.clear()
        items.addAll(list)
        // Dispatching after the swap means the notified positions already point into the new list.
        diff.dispatchUpdatesTo(this)
    }

    // View types: counter, button and statistics headers
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is TimelineHeaderComponent.Counter -> 957830652
        is TimelineHeaderComponent.Button -> -1377687758
        is TimelineHeaderComponent.Statistics -> -94588637
    }

    /**
     * Creates the holder for a type from getItemViewType; any unknown type gets a placeholder
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The button holder's callback receives a position and looks the row up in items only when
        // clicked.
        when (viewType) {
            957830652 -> return CountdownViewHolder(ItemHeaderCounterBinding.inflate(inflater, parent, false))
            -1377687758 -> return HeaderViewHolder(
                ItemHeaderButtonBinding.inflate(inflater, parent, false)
            ) { onHeaderClick(items[it]) }
            -94588637 -> return EmptyViewHolder(ItemHeaderStatisticsBinding.inflate(inflater, parent, false))
            else -> return PlaceholderViewHolders.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Only button rows use this, to show a bottom spacer under the last row.
        val isLastItem = position == items.lastIndex
        when (holder) {
            is CountdownViewHolder -> {
                val counter = item as TimelineHeaderComponent.Counter
                // Runs before the new CountdownRunnable is posted, as in onViewRecycled, so the
                // holder's earlier timer is stopped first.
                holder.stopTimer()
                holder.binding.title.text = counter.title
                holder.binding.eventDate.text = formatDateTime(counter.date, FormatStyle.MEDIUM)
                // The runnable is posted to the holder's handler rather than run inline, so the
                // first tick comes on a later main-loop pass.
                holder.handler.post(CountdownRunnable(counter.date, holder))
                // Recorded so onDetachedFromRecyclerView can cancel the loop. Each handler is
                // recorded once, however often its holder is rebound.
                if (holder.handler !in pendingHandlers) pendingHandlers.add(holder.handler)
            }
            is HeaderViewHolder -> {
                val button = item as TimelineHeaderComponent.Button
                val binding = holder.binding
                binding.button.text = button.text
                binding.button.setTextColor(HeaderButtonColor.getColor(binding.root.context, button.textColor))
                binding.button.setIcon(button.icon?.imageRes)
                binding.button.setIconTint(HeaderButtonColor.getColor(binding.root.context, button.iconColor))
                // Transparent buttons drop their background entirely; any other color gets the
                // round drawable tinted with that color.
                when (button.backgroundColor) {
                    HeaderButtonColor.TRANSPARENT -> binding.button.background = null
                    else -> {
                        binding.button.setBackgroundResource(R.drawable.item_button_round)
                        binding.button.backgroundTintList =
                            ColorStateList.valueOf(HeaderButtonColor.getBackgroundColor(button.backgroundColor))
                    }
                }
                // The spacer shows only below a non-transparent button that is the last row.
                binding.spaceBottom.isVisible =
                    button.backgroundColor != HeaderButtonColor.TRANSPARENT && isLastItem
            }
            is EmptyViewHolder -> {
                val statistics = item as TimelineHeaderComponent.Statistics
                val binding = holder.binding
                // A null title hides the view; its text is still set, to null.
                binding.title.isVisible = statistics.title != null
                binding.title.text = statistics.title
                val values = statistics.values
                val context = binding.root.context

                // Remove the views added by a previous bind
                binding.valueFlow.referencedIds.forEach { id ->
                    val view = binding.valueContainer.findViewById<View>(id)
                    // The ids come from the flow's referencedIds, which the last bind set to every
                    // value and divider it added.
                    binding.valueContainer.removeView(view)
                }

                // Collects value and divider ids in display order for the flow.
                val ids = ArrayList<Int>()
                values.forEachIndexed { index, value ->
                    val valueBinding = ItemStatisticsBinding.inflate(
                        LayoutInflater.from(context), binding.valueContainer, false
                    )
                    valueBinding.value.text = value.value.toString()
                    valueBinding.subtitle.text = value.label
                    // Generated ids let the flow reference this view and let the next bind find it
                    // for removal.
                    valueBinding.root.id = View.generateViewId()
                    ids.add(valueBinding.root.id)
                    binding.valueContainer.addView(valueBinding.root)

                    // Vertical divider between values of the same row of three
                    if (index != values.lastIndex && (index + 1).mod(3) != 0) {
                        val divider = View(context)
                        divider.id = View.generateViewId()
                        // Copies the container's params, then 1dp width and 0 height, so the top
                        // and bottom constraints stretch the divider over the container's height.
                        val params = ConstraintLayout.LayoutParams(binding.valueContainer.layoutParams)
                        params.width = 1.dpToPx()
                        params.height = 0
                        divider.layoutParams = params
                        divider.setBackgroundResource(R.drawable.divider_vertical)
                        binding.valueContainer.addView(divider)
                        // The set is cloned from the container's current children, given the
                        // divider's top and bottom links to the parent, and applied back.
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(binding.valueContainer)
                        constraintSet.connect(divider.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                        constraintSet.connect(divider.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                        constraintSet.applyTo(binding.valueContainer)
                        // Added right after its value, so the flow places the divider between this
                        // value and the next.
                        ids.add(divider.id)
                    }
                }
                // Replaces the flow's list with this bind's views, so they are laid out and can be
                // found by the next bind.
                binding.valueFlow.referencedIds = ids.toIntArray()
                // Posted so the root is laid out again after the views added in this bind.
                binding.valueFlow.post { holder.binding.root.requestLayout() }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Removes all callbacks and messages from each recorded handler, ending countdowns of
        // holders that were never recycled.
        pendingHandlers.forEach { it.removeCallbacksAndMessages(null) }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Only counter holders have a timer to stop; other holders need nothing here.
        when (holder) {
            is CountdownViewHolder -> holder.stopTimer()
        }
    }
}
