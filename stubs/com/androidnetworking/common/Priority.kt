// Stand-in for Fast Android Networking's request priority (OkHttp has no priorities, so it is kept only).
package com.androidnetworking.common

enum class Priority { HIGH }
