// Stand-in for Fast Android Networking's entry point: requests hand on to OkHttp.
package com.androidnetworking

import android.content.Context
import com.androidnetworking.common.ANRequest
import okhttp3.OkHttpClient

object AndroidNetworking {
    internal val client: OkHttpClient by lazy { OkHttpClient() }

    /** Nothing to set up: the OkHttp client is made on first use. */
    @JvmStatic
    fun initialize(context: Context) {}

    @JvmStatic
    fun get(url: String): ANRequest.GetRequestBuilder = ANRequest.GetRequestBuilder(url)
}
