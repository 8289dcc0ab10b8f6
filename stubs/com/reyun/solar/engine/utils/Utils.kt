// Stand-in for SolarEngine's preferences (kept in memory) and its log-file logger.
package com.reyun.solar.engine.utils

import java.io.File

class SharedPreferenceManager {
    internal val values = HashMap<String, Any?>()

    companion object {
        // The deferred writes of the app's PrefWriter tasks: the value is stored under its key.
        @JvmStatic fun c(prefs: SharedPreferenceManager, enabled: Boolean, sync: Boolean, key: String, value: String?) { prefs.values[key] = value }
        @JvmStatic fun e(prefs: SharedPreferenceManager, enabled: Boolean, sync: Boolean, key: String, value: Int) { prefs.values[key] = value }
        @JvmStatic fun f(prefs: SharedPreferenceManager, enabled: Boolean, sync: Boolean, key: String, value: Float) { prefs.values[key] = value }
        @JvmStatic fun g(prefs: SharedPreferenceManager, enabled: Boolean, sync: Boolean, key: String, value: Long) { prefs.values[key] = value }
    }
}

class SolarEngineFileLogger {
    companion object {
        // The file-name filters of the logger's folder: its log files.
        @JvmStatic fun a(dir: File?, name: String): Boolean = name.endsWith(".log")
        @JvmStatic fun b(dir: File?, name: String): Boolean = name.endsWith(".log")
    }
}
