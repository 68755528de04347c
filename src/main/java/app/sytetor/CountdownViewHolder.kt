/*
 * View holder for the countdown header. Its main-looper handler carries the repeating countdown,
 * and stopTimer clears every queued callback and message.
 */
package app.sytetor

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHeaderCounterBinding

class CountdownViewHolder(val binding: ItemHeaderCounterBinding) : RecyclerView.ViewHolder(binding.root) {
    val handler = Handler(Looper.getMainLooper())

    fun stopTimer() {
        handler.removeCallbacksAndMessages(null)
    }
}
