/*
 * Represents a route request outcome: loading, an error message, or a result paired with its
 * travel profile.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.MVVM

sealed class ResultState<out T> {
    data class Success<T>(val data: T, val profile: String) : ResultState<T>()
    data class Error(val message: String) : ResultState<Nothing>()
    object Loading : ResultState<Nothing>()
}
