package app.ticker

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * A clock for screens that show live race times: while started, [tick] emits the current time in
 * milliseconds at once and then every period.
 */
object LiveTicker {
    private val handler = Handler(Looper.getMainLooper())
    private val mutableTick = MutableLiveData<Long>()
    val tick: LiveData<Long> = mutableTick

    private var periodMillis = 0L
    private val emit = object : Runnable {
        override fun run() {
            mutableTick.value = System.currentTimeMillis()
            handler.postDelayed(this, periodMillis)
        }
    }

    /** Starts ticking every [periodMillis] ms; a running ticker restarts with the new period. */
    fun start(context: Context, periodMillis: Long) {
        handler.removeCallbacks(emit)
        this.periodMillis = periodMillis
        handler.post(emit)
    }

    fun stop(context: Context) {
        handler.removeCallbacks(emit)
    }
}
