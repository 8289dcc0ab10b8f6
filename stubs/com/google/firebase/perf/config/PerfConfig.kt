// Stand-in for Firebase Performance's config managers (device cache, remote config); nothing is measured here.
package com.google.firebase.perf.config

import android.content.Context
import android.util.Log

class DeviceCacheManager {
    internal var context: Context? = null

    companion object {
        /** Keeps the application context the cache reads from. */
        @JvmStatic fun a(manager: DeviceCacheManager, context: Context) { manager.context = context.applicationContext }
    }
}

class RemoteConfigManager {
    companion object {
        @JvmStatic fun a(manager: RemoteConfigManager, e: Exception) { Log.w("FirebasePerformance", "remote config fetch failed", e) }
        @JvmStatic fun b(manager: RemoteConfigManager, activated: Boolean?) { Log.d("FirebasePerformance", "remote config activated: $activated") }
    }
}
