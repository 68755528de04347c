/*
 * Monitor that always reports being connected and has nothing to release on stop.
 */
package network

object AlwaysConnectedMonitor : ConnectivityMonitor {
    override fun stop() = Unit
    override fun isConnected(): Boolean = true
}
