// Stand-in for the Mapbox common library's app lifecycle monitor: the states it hands on are logged.
package com.mapbox.common

import android.util.Log

class LifecycleMonitoringState

class LifecycleMonitorAndroid {
    companion object {
        @JvmStatic fun a(observer: Map.Entry<*, *>, state: LifecycleMonitoringState, error: String?) { Log.d("Mapbox", "lifecycle $state $error") }
    }
}
