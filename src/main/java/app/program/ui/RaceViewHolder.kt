package app.program.ui

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemProgramRaceBinding
import app.event.EventSelection
import app.navigation.setItemClickListener

class RaceViewHolder(val binding: ItemProgramRaceBinding, onClick: (Int) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Each holder has its own main-thread handler, so countdown text is set on the UI thread and
     * can be cancelled per row.
     */
    val handler = Handler(Looper.getMainLooper())

    init {
        // Set the click listener
        setItemClickListener(onClick)

        // Set the icon tint
        binding.icon.imageTintList = EventSelection.primaryColorStateList
    }

    /**
     * Remove all callbacks from the handler
     */
    fun clearCallbacks() {
        // A null token clears everything posted to this handler, which stops a running countdown.
        handler.removeCallbacksAndMessages(null)
    }
}
