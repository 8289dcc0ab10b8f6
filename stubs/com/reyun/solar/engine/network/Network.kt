// Stand-in for SolarEngine's network types: a request, its response listeners and its error.
package com.reyun.solar.engine.network

class Request
class VolleyError : Exception()

class Response {
    interface Listener {
        fun onResponse(response: Any?, request: Request)
    }

    interface ErrorListener {
        fun onErrorResponse(error: VolleyError, request: Request)
    }
}
