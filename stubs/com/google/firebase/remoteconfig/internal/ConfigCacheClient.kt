// Stand-in for Remote Config's internal config cache (ConfigCacheClient, ConfigContainer), as named by the app's bridge class.
package com.google.firebase.remoteconfig.internal

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** A set of config values held in memory. */
class ConfigContainer(val configs: Map<String, String>)

/** Keeps the last config container in memory; nothing is written to disk. */
class ConfigCacheClient {
    @Volatile
    var cachedContainer: ConfigContainer? = null
        private set

    companion object {
        /**
         * The continuation after a container was stored: keeps it as the cached one when it should
         * be, and completes with it.
         */
        @JvmStatic
        fun a(client: ConfigCacheClient, updateInMemoryConfigs: Boolean, container: ConfigContainer, unused: Void?): Task<ConfigContainer> {
            if (updateInMemoryConfigs) client.cachedContainer = container
            return Tasks.forResult(container)
        }
    }
}
