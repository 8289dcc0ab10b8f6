// Stand-in for Fast Android Networking's request: an OkHttp GET whose JSON body reaches the listener on the main looper.
package com.androidnetworking.common

import android.os.Handler
import android.os.Looper
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class ANRequest private constructor(private val url: String, private val priority: Priority) {

    /**
     * Enqueues the GET. A 2xx body parsed as a JSONObject goes to onResponse; a failed connection,
     * a non-2xx status or a body that is not a JSON object goes to onError. Both run on the main looper.
     */
    fun getAsJSONObject(listener: JSONObjectRequestListener) {
        val main = Handler(Looper.getMainLooper())
        val request = try {
            Request.Builder().url(url).get().build()
        } catch (e: IllegalArgumentException) {
            main.post { listener.onError(ANError("Bad URL: $url", e)) }
            return
        }
        AndroidNetworking.client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { listener.onError(ANError(e.message ?: e.toString(), e)) }
            }

            override fun onResponse(call: Call, response: Response) {
                val outcome: Any = response.use {
                    val body = it.body?.string().orEmpty()
                    if (!it.isSuccessful) {
                        ANError("HTTP ${it.code}: $body")
                    } else try {
                        JSONObject(body)
                    } catch (e: JSONException) {
                        ANError("Response is not a JSON object: ${e.message}", e)
                    }
                }
                main.post {
                    if (outcome is JSONObject) listener.onResponse(outcome)
                    else listener.onError(outcome as ANError)
                }
            }
        })
    }

    class GetRequestBuilder internal constructor(private val url: String) {
        private var priority = Priority.HIGH

        fun setPriority(priority: Priority): GetRequestBuilder = apply { this.priority = priority }

        fun build(): ANRequest = ANRequest(url, priority)
    }
}
