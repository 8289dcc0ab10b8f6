// Stand-in for Firebase Remote Config: no server; the values are the app's defaults resource, else "", false, 0.
package com.google.firebase.remoteconfig

import android.content.Context
import android.content.res.XmlResourceParser
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException
import org.xmlpull.v1.XmlPullParser
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseRemoteConfig private constructor() {
    private val defaults = ConcurrentHashMap<String, String>()
    private val updateListeners = CopyOnWriteArrayList<ConfigUpdateListener>()
    private var settings: FirebaseRemoteConfigSettings? = null

    /**
     * This stub only stores the settings, and nothing here reads them, whereas Remote Config
     * applies them to its later fetches.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return done()
    }

    /**
     * Reads the XML defaults resource (<defaultsMap><entry><key/><value/></entry>...) with the
     * default FirebaseApp's context; without an initialised FirebaseApp the task fails and the
     * values stay the static ones.
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val context: Context = try {
            FirebaseApp.getInstance().applicationContext
        } catch (e: IllegalStateException) {
            Log.w(TAG, "setDefaultsAsync: no FirebaseApp, defaults not read", e)
            return Tasks.forException(e)
        }
        return try {
            defaults.putAll(readDefaults(context.resources.getXml(resourceId)))
            Log.d(TAG, "setDefaultsAsync: ${defaults.size} defaults")
            done()
        } catch (e: Exception) {
            Log.w(TAG, "setDefaultsAsync: defaults resource unreadable", e)
            Tasks.forException(e)
        }
    }

    /** There is no server: nothing new is fetched, so nothing is activated (false). */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /**
     * This stub always completes with false, whereas Remote Config's activate completes with true
     * when fetched values were newly activated.
     */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    /** No server sends updates; the listener is kept until removed and never called. */
    fun addOnConfigUpdateListener(configUpdateListener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        updateListeners.add(configUpdateListener)
        return ConfigUpdateListenerRegistration { updateListeners.remove(configUpdateListener) }
    }

    fun getBoolean(key: String): Boolean {
        val value = defaults[key] ?: return false
        return TRUE_VALUES.matches(value)
    }

    fun getLong(key: String): Long = defaults[key]?.trim()?.toLongOrNull() ?: 0L

    fun getString(key: String): String = defaults[key] ?: ""

    private fun done(): Task<Void> = TaskCompletionSource<Void>().apply { setResult(null) }.task

    private fun readDefaults(parser: XmlResourceParser): Map<String, String> {
        val read = HashMap<String, String>()
        parser.use {
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            var event = it.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> tag = it.name
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = it.text.trim()
                        "value" -> value = it.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (it.name == "entry") {
                            key?.let { k -> read[k] = value ?: "" }
                            key = null
                            value = null
                        }
                        tag = null
                    }
                }
                event = it.next()
            }
        }
        return read
    }

    companion object {
        private const val TAG = "FirebaseRemoteConfig"
        private val TRUE_VALUES = Regex("^(1|true|t|yes|y|on)$", RegexOption.IGNORE_CASE)
        private val instance = FirebaseRemoteConfig()

        /**
         * This stub hands out its one instance even without an initialised FirebaseApp, where
         * Remote Config's getInstance throws IllegalStateException.
         */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)

    fun onError(error: FirebaseRemoteConfigException)
}

fun interface ConfigUpdateListenerRegistration {
    fun remove()
}

abstract class ConfigUpdate {
    abstract val updatedKeys: Set<String>
}

class FirebaseRemoteConfigException(message: String) : FirebaseException(message)
