package app.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey

/**
 * The sport row's list: each sport can be checked; a tap toggles it in selected and reports the
 * sport key as changed.
 */
class SportFilterAdapter(
    private val onItemClick: (EventFilterKey) -> Unit
) : RecyclerView.Adapter<SportFilterAdapter.SportViewHolder>() {

    class SportViewHolder(val text: CheckedTextView) : RecyclerView.ViewHolder(text)

    val sports = mutableListOf<Sport>()
    val selected = linkedSetOf<Sport>()

    /** Shows sports with the ones in chosen checked (null or empty: none). */
    fun setData(sports: List<Sport>, chosen: List<Sport>?) {
        this.sports.clear()
        this.sports.addAll(sports)
        selected.clear()
        chosen?.let { selected.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = sports.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportViewHolder =
        SportViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false) as CheckedTextView
        )

    override fun onBindViewHolder(holder: SportViewHolder, position: Int) {
        val sport = sports[position]
        holder.text.setText(sport.nameRes)
        holder.text.isChecked = sport in selected
        holder.text.setOnClickListener {
            if (!selected.remove(sport)) selected.add(sport)
            holder.text.isChecked = sport in selected
            onItemClick(EventFilterKey.SPORT)
        }
    }
}
