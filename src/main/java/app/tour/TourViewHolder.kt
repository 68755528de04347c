/*
 * Holds the binding that TourAdapter creates and fills for each tour page.
 */
package app.tour

import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleRowBinding2

class TourViewHolder(val binding: TitleRowBinding2) : RecyclerView.ViewHolder(binding.root)
