// Stand-in for SolarEngine's web-page bridge: what the native side hands a WebView is logged.
package com.reyun.solar.engine.h5bridge

import android.webkit.WebView
import com.reyun.solar.engine.seLog

class NativeInteractiveH5Util {
    companion object {
        @JvmStatic fun a(webView: WebView, message: String?) = seLog("h5 $message")
    }
}
