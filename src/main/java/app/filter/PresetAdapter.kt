package app.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.fivekada.R
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange

/**
 * The date row's presets. A tap hands on the preset's range, counted from the start of today,
 * marked as a preset.
 */
class PresetAdapter(
    private val onDateRangeChanged: (DateRange) -> Unit
) : RecyclerView.Adapter<PresetAdapter.PresetViewHolder>() {

    /** A preset: its label and the number of days it spans, null for open-ended. */
    enum class Preset(@StringRes val labelRes: Int, val days: Long?) {
        NEXT_WEEK(R.string.event_filter_preset_week, 7),
        NEXT_MONTH(R.string.event_filter_preset_month, 30),
        UPCOMING(R.string.event_filter_preset_upcoming, null);

        fun range(now: ZonedDateTime = ZonedDateTime.now()): DateRange {
            val start = now.truncatedTo(ChronoUnit.DAYS)
            return DateRange(start, days?.let { start.plusDays(it) }, true)
        }
    }

    class PresetViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    val presets = Preset.values().toList()

    override fun getItemCount(): Int = presets.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresetViewHolder =
        PresetViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        )

    override fun onBindViewHolder(holder: PresetViewHolder, position: Int) {
        val preset = presets[position]
        holder.text.setText(preset.labelRes)
        holder.text.setOnClickListener { onDateRangeChanged(preset.range()) }
    }
}
