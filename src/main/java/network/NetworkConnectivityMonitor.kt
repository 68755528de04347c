package network

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

/**
 * Registering network callbacks needs the ACCESS_NETWORK_STATE permission declared in the
 * manifest.
 */
@SuppressLint("MissingPermission")
class NetworkConnectivityMonitor(
    private val connectivityManager: ConnectivityManager,
    private val callback: ConnectivityMonitor.ConnectivityCallback,
) : ConnectivityMonitor {
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            notifyNetworkChange(network, connected = true)
        }

        override fun onLost(network: Network) {
            notifyNetworkChange(network, connected = false)
        }
    }

    init {
        // Register the callback to get notified of network changes.
        // We only listen to networks that have the INTERNET capability.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        // Registration happens in the constructor, so each instance must be paired with one stop()
        // or the callback stays registered.
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    override fun stop() {
        // Unregistering a callback that is not registered throws IllegalArgumentException, so stop
        // must run only once.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * This is true if any current network has INTERNET capability, and false when there are no
     * networks.
     */
    override fun isConnected(): Boolean = connectivityManager.allNetworks.any { network ->
        hasInternetCapability(network)
    }

    /**
     * Notify [callback] of a network state change.
     * For the [changedNetwork] the value of [connected] is used as its connection status, rather than calling
     * [hasInternetCapability], for the purpose of determining overall connectedness.
     */
    private fun notifyNetworkChange(
        changedNetwork: Network,
        connected: Boolean
    ) {
        // During onLost the lost network can still be listed with its old capabilities, so its
        // event status replaces the lookup.
        val connectedChecker = { network: Network ->
            if (network == changedNetwork) {
                connected
            } else {
                hasInternetCapability(network)
            }
        }

        // Is the device connected to the internet
        val isConnected = connectivityManager.allNetworks.any { network ->
            connectedChecker(network)
        }

        callback.onChanged(connected = isConnected)
    }

    private fun hasInternetCapability(network: Network): Boolean {
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // Null capabilities, such as for a network already gone, count as not connected.
        return capabilities?.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET
        ) == true
    }
}
