// Stand-in for SolarEngine's web-page bridge: what the native side hands a WebView or a bridge method is logged.
package com.reyun.solar.engine.h5bridge

import android.webkit.WebView
import java.lang.reflect.Method
import com.reyun.solar.engine.seLog

class NativeInteractiveH5Util {
    companion object {
        @JvmStatic fun a(webView: WebView, message: String?) = seLog("h5 $message")
        @JvmStatic fun a(method: Method, target: Any?, message: String?) = seLog("h5 ${method.name} $message")
    }
}
