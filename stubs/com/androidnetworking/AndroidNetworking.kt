// Stand-in for Fast Android Networking's entry point: requests hand on to OkHttp.
package com.androidnetworking

import com.androidnetworking.common.ANRequest
import okhttp3.OkHttpClient

object AndroidNetworking {
    internal val client: OkHttpClient by lazy { OkHttpClient() }

    @JvmStatic
    fun get(url: String): ANRequest.GetRequestBuilder = ANRequest.GetRequestBuilder(url)
}
