/*
 * Backs the event filter sheet. Each row is one filter key, and the key's ordinal doubles as the
 * view type, so onCreateViewHolder builds the matching holder. A change goes out through the
 * listener with its key and new value: a list of sports, a date range, a country, a distance list
 * or race states. The caller then feeds fresh rows back through updateData, which rebinds
 * everything. Open rows are kept in selectedKeys, which survives updates and is flipped through
 * the toggle each holder receives.
 */
package app.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CountryFilterBinding
import app.binding.DateRangeBinding
import app.binding.DistanceFilterBinding
import app.binding.DualSwitchBinding
import app.binding.SportFilterBinding
import app.event.model.EventFilter
import app.ext.setOnTextChanged
import app.feature.ui.FragmentClickListener
import app.filter2.ClearIconVisibilityLambda
import app.filter2.CountryViewHolder
import app.filter2.DateFormatLambda
import app.filter2.DateRangeViewHolder
import app.filter2.FilterMenuClickListener
import app.filter2.RaceStateToggleLambda
import app.filter2.RangeSliderChangeListener
import app.filter2.RangeSliderListener
import app.filter2.RangeViewHolder
import app.filter2.SportFilterViewHolder
import app.filter2.SwitchViewHolder
import com.google.android.material.slider.RangeSlider
import com.mylaps.eventapp.fivekada.R
import contact.ViewClickListener
import country.Country
import filters.FilterSelectionListener
import nu.veldezo.event_core.components.SwitchItem
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey

/**
 * The event filter sheet's rows (sport, date, country when [showCountry], distance, finished
 * state), one view type per key. A row's change goes to [listener], which writes the filter back;
 * the rows then come again through [updateData]. [selectedKeys] are the rows shown open.
 */
class FilterAdapter(
    private val fragmentManager: FragmentManager,
    private val sports: List<Sport>?,
    @JvmField val showCountry: Boolean,
    private val listener: FilterSelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the rows as shown; while showCountry is false, no COUNTRY row is ever in this
     * list.
     */
    @JvmField val items = mutableListOf<FilterItem>()
    /**
     * These are the keys of expanded rows; onBindViewHolder reads them to choose the plus or minus
     * icon and whether a row's body shows.
     */
    @JvmField val selectedKeys = mutableSetOf<EventFilterKey>()
    @JvmField var filter: EventFilter? = null

    /** New rows; on the first fill the rows that hold a value open. */
    fun updateData(rows: List<FilterItem>) {
        // Dropping COUNTRY here keeps the positions and view types in step with what is actually
        // displayed.
        val shown = rows.filter { showCountry || it.key != EventFilterKey.COUNTRY }
        // Items is empty only before the first fill or after an update with no rows, so later
        // updates keep the rows the user opened or closed. For example, a first fill with a SPORT
        // row holding a value and a DATE row holding null opens only SPORT.
        if (items.isEmpty()) {
            shown.filter { it.value != null }.forEach { selectedKeys.add(it.key) }
        }
        items.clear()
        items.addAll(shown)
        // A whole-list refresh rebinds every visible holder, which re-reads both selectedKeys and
        // the row values.
        notifyDataSetChanged()
    }

    /** Reset: every row cleared. */
    fun clearFilter() {
        // The adapter clears nothing itself; the listener resets the filter, and the new rows then
        // arrive through updateData.
        listener.clear()
    }

    private fun toggle(key: EventFilterKey) {
        // Remove returns false when the key was absent, so one call closes an open row and opens a
        // closed one.
        if (!selectedKeys.remove(key)) selectedKeys.add(key)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The key's ordinal is the view type, and values()[viewType] below turns it back, so each key
     * gets its own kind of holder.
     */
    override fun getItemViewType(position: Int): Int = items[position].key.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (EventFilterKey.values()[viewType]) {
            EventFilterKey.SPORT -> {
                // The selection callback reads holder.adapter only when it runs; if it ran inside
                // the constructor, the lateinit access would throw.
                lateinit var holder: SportFilterViewHolder
                // Without a given sports list, every Sport except UNKNOWN is offered; the callback
                // sends a copy of the holder adapter's current selection.
                holder = SportFilterViewHolder(
                    SportFilterBinding.inflate(inflater, parent, false),
                    sports ?: Sport.values().filter { it != Sport.UNKNOWN },
                    ::toggle
                ) { listener(EventFilterKey.SPORT, holder.adapter.selected.toList()) }
                holder
            }
            EventFilterKey.DATE -> {
                // A null range is handed to the listener unchanged.
                val onRange: (DateRange?) -> Unit = { listener(EventFilterKey.DATE, it) }
                DateRangeViewHolder(
                    DateRangeBinding.inflate(inflater, parent, false),
                    { picker -> picker.show(fragmentManager, "date_range_picker") },
                    ::toggle,
                    onRange
                )
            }
            EventFilterKey.COUNTRY -> CountryViewHolder(CountryFilterBinding.inflate(inflater, parent, false)) {
                listener(EventFilterKey.COUNTRY, it)
            }
            EventFilterKey.DISTANCE -> RangeViewHolder(DistanceFilterBinding.inflate(inflater, parent, false)) {
                listener(EventFilterKey.DISTANCE, it)
            }
            EventFilterKey.STATE -> {
                // The layout's root is cast to SwitchItem and passed as both parts of the
                // DualSwitchBinding; binding later uses only the second part.
                val item = inflater.inflate(R.layout.item_filter_toggle, parent, false) as SwitchItem
                SwitchViewHolder(DualSwitchBinding(item, item, 1)) { listener(EventFilterKey.STATE, it) }
            }
        }
    }

    /**
     * Each branch casts the row's value to the type its key carries; the list casts are unchecked,
     * so their element types are not verified here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val open = item.key in selectedKeys
        // The open state sets both the icon (minus when open, plus when closed) and whether the
        // row's body is visible.
        val toggleIcon = if (open) R.drawable.ic_minus_small else R.drawable.ic_plus_small
        when (holder) {
            is SportFilterViewHolder -> with(holder.binding) {
                val chosen = item.value as List<Sport>?
                header.setOnClickListener(ViewClickListener(holder, item))
                holder.adapter.setData(holder.sports, chosen)
                // Chosen sports' names are joined with ", ", the default separator; a null or
                // empty choice gives empty text.
                valueText.text = chosen.orEmpty().joinToString { root.context.getString(it.nameRes) }
                sportRecycler.isVisible = open
                this.toggleIcon.setImageResource(toggleIcon)
            }
            is DateRangeViewHolder -> with(holder.binding) {
                // The text reads "start - end", or "start - " when the range has no end; with no
                // range, both fields are empty.
                val range = item.value as DateRange?
                val text = range?.let { DateFormatLambda(it.start) + " - " + (it.end?.let(DateFormatLambda) ?: "") }
                header.setOnClickListener(ViewClickListener(holder, item))
                valueText.text = text.orEmpty()
                rangeText.text = text.orEmpty()
                rangeText.setOnClickListener(ViewClickListener(holder, holder.setupDatePicker(range?.start, range?.end)))
                clearButton.setOnClickListener(FragmentClickListener(holder))
                // The clear button shows only while a range is set.
                clearButton.isVisible = range != null
                dateContent.isVisible = open
                this.toggleIcon.setImageResource(toggleIcon)
            }
            is CountryViewHolder -> with(holder.binding) {
                val country = item.value as Country?
                editText.setText(country?.displayName.orEmpty())
                // Running the lambda once with the restored text makes the clear icon match it
                // before any typing; the same lambda then follows each edit.
                ClearIconVisibilityLambda(holder)(editText.text.toString())
                editText.setOnTextChanged(ClearIconVisibilityLambda(holder))
                editText.setOnClickListener(FilterMenuClickListener(holder, 0))
                clearIconImageView.setOnClickListener(FilterMenuClickListener(holder, 1))
            }
            is RangeViewHolder -> with(holder.binding) {
                val distances = item.value as List<Int>?
                slider.clearOnChangeListeners()
                slider.clearOnSliderTouchListeners()
                val change = RangeSliderChangeListener(holder, slider)
                slider.addOnChangeListener(RangeSlider.OnChangeListener { s, value, fromUser -> change.onValueChange(s, value, fromUser) })
                slider.addOnSliderTouchListener(RangeSliderListener(holder))
                // A stored range outside the slider's bounds is shown at the bounds.
                val from = distances?.firstOrNull()?.toFloat()?.coerceIn(slider.valueFrom, slider.valueTo) ?: slider.valueFrom
                // The upper value is clamped to at least the lower one, so the pair stays ordered.
                // On a 0 to 100 slider, a stored [5, 200] gives 5 and 100, and [80, 20] gives 80
                // and 80. A null or empty list gives the slider's full range.
                val to = distances?.lastOrNull()?.toFloat()?.coerceIn(from, slider.valueTo) ?: slider.valueTo
                slider.setValues(from, to)
            }
            is SwitchViewHolder -> with(holder.binding.second) {
                setTitle(R.string.event_filter_title_finished)
                // The listener is detached while the stored state is applied, so binding does not
                // report a change back to the filter.
                setOnCheckedChangeListener(null)
                // The switch is on only when the stored states include AFTER; null, or a list
                // without AFTER, leaves it off.
                setCheckedQuietly((item.value as List<RaceState>?)?.contains(RaceState.AFTER) == true, false)
                setOnCheckedChangeListener(RaceStateToggleLambda(holder))
            }
        }
    }
}
