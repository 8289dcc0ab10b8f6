// Stand-in for Firebase Performance's transport: the metrics it is handed are logged and sent nowhere.
package com.google.firebase.perf.transport

import android.util.Log
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.TraceMetric

class TransportManager {
    companion object {
        /**
         * Each metric is only logged in this stub, whereas Firebase Performance sends its metrics
         * to its servers.
         */
        @JvmStatic fun c(manager: TransportManager, metric: TraceMetric, state: ApplicationProcessState) { Log.d("FirebasePerformance", "trace metric ($state)") }
        @JvmStatic fun d(manager: TransportManager, metric: NetworkRequestMetric, state: ApplicationProcessState) { Log.d("FirebasePerformance", "network metric ($state)") }
        @JvmStatic fun f(manager: TransportManager, metric: GaugeMetric, state: ApplicationProcessState) { Log.d("FirebasePerformance", "gauge metric ($state)") }
    }
}
