/*
 * Holds the binding that RaceAdapter creates and binds for each race row.
 */
package app.eventdetail

import androidx.recyclerview.widget.RecyclerView
import app.eventdetail.RaceRowBinding as TitleRowBinding2

class RaceViewHolder(val binding: TitleRowBinding2) : RecyclerView.ViewHolder(binding.root)
