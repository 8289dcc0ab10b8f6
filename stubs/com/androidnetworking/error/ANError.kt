// Stand-in for Fast Android Networking's request error: the message tells the status or the cause.
package com.androidnetworking.error

class ANError(message: String, cause: Throwable? = null) : Exception(message, cause)
