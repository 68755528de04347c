/*
 * Contract for connectivity monitors: query the current state, stop monitoring, and receive
 * changes through a single-method callback.
 */
package network

interface ConnectivityMonitor {

    fun interface ConnectivityCallback {
        fun onChanged(connected: Boolean)
    }

    fun stop()
    fun isConnected(): Boolean

    companion object {
        const val INITIAL_STATE = 0
    }
}
