// Stand-in for SolarEngine's key-value caches: their deferred background jobs and change notices are logged.
package com.reyun.solar.engine.utils.cache

import android.content.SharedPreferences
import com.reyun.solar.engine.seLog

class FastKV {
    companion object {
        @JvmStatic fun d(kv: FastKV) = seLog("FastKV job d")
        @JvmStatic fun e(kv: FastKV) = seLog("FastKV job e")
    }
}

class MultiProcessFastKV {
    companion object {
        @JvmStatic fun d(kv: MultiProcessFastKV) = seLog("MultiProcessFastKV job d")
        @JvmStatic fun e(kv: MultiProcessFastKV) = seLog("MultiProcessFastKV job e")
    }
}

object `MultiProcessFastKV$1` {
    @JvmStatic fun a(kv: MultiProcessFastKV) = seLog("MultiProcessFastKV job")
}

class AbsFastKV {
    companion object {
        /**
         * The listener is not called in this stub, so an OnSharedPreferenceChangeListener hears of
         * no change, as it would with SharedPreferences.
         */
        @JvmStatic fun c(kv: AbsFastKV, listener: SharedPreferences.OnSharedPreferenceChangeListener, key: String?) = seLog("FastKV change of $key")
    }
}
