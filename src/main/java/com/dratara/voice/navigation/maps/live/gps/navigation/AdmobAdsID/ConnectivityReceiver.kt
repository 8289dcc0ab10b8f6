/*
 * Reports network availability to the listener given at construction: each broadcast received runs
 * checkInternetConnection on the active network and passes its true/false result straight on.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAdsID

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class ConnectivityReceiver(private val listener: ConnectivityReceiverListener) :
    BroadcastReceiver() {

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }

    private fun checkInternetConnection(context: Context?): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // No active network, or no capabilities for it, counts as disconnected.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        // Only Wi-Fi, cellular or Ethernet transport counts as connected. This checks the
        // transport type, not whether the network actually reaches the internet.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

    /**
     * No change detection is done, so the listener may get the same value several times in a row.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        val isConnected = checkInternetConnection(context)
        listener.onNetworkConnectionChanged(isConnected)
    }
}
