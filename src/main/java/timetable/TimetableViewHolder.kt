/*
 * Holds one inflated timetable row binding and tints its breadcrumb views with the selected
 * event's secondary color when the holder is created.
 */
package timetable

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTimetableBinding
import app.event.EventSelection

class TimetableViewHolder private constructor(val binding: ItemTimetableBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The colors are applied in init rather than on bind, so they are read once per holder;
     * holders created earlier keep the color they were given.
     */
    init {
        binding.run {
            breadcrumbLineTop.setBackgroundColor(EventSelection.getSecondaryColor())
            breadcrumbTop.imageTintList = EventSelection.getSecondaryColorStateList()
            breadcrumbBottom.imageTintList = EventSelection.getSecondaryColorStateList()
            breadcrumbLineBottom.setBackgroundColor(EventSelection.getSecondaryColor())
        }
    }

    companion object {
        fun create(parent: ViewGroup) = TimetableViewHolder(
            ItemTimetableBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
