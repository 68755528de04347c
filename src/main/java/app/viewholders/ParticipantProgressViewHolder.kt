/*
 * Row holder for a donut progress binding with a main-looper Handler that EventProgressTicker uses
 * to repost itself each second. Construction wires item clicks and sets the finished stroke to the
 * secondary color.
 */
package app.viewholders

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.binding.DonutProgressBinding
import app.dialog.Recyclable
import app.event.EventSelection
import app.navigation.setItemClickListenerOnHolder
import coil.clear

class ParticipantProgressViewHolder(
    val binding: DonutProgressBinding,
    onClick: (index: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root), Recyclable {

    /**
     * Bound to the main looper, so EventProgressTicker's repeated posts update the progress view
     * on the UI thread.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    init {
        // Set up click listener
        setItemClickListenerOnHolder(onClick)

        // Set progress color
        binding.progress.setFinishedStrokeColor(EventSelection.getSecondaryColor())
    }

    /**
     * Cancels any pending Coil load and removes the drawable, so a reused holder shows no earlier
     * image.
     */
    override fun unbind() {
        binding.image.clear()
        binding.image.setImageDrawable(null)
    }
}
