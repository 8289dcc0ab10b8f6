/*
 * Exposes route lookups to the UI as observable states. Each getRoute call launches in
 * viewModelScope, posts Loading, then replaces it with Success or Error. Calls are neither
 * cancelled nor queued, so with overlapping requests the last one to finish sets the final state.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.MVVM

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng
import com.dratara.voice.navigation.maps.live.gps.navigation.MapboxApi.direction_models.MapboxResponse

import kotlinx.coroutines.launch

class RouteViewModel(private val repository: RouteRepository) : ViewModel() {

    private val _routeState = MutableLiveData<ResultState<MapboxResponse>>()
    val routeState: LiveData<ResultState<MapboxResponse>> = _routeState

    fun getRoute(profile: String, origin: LatLng, destination: LatLng,isCallForAnyError : Boolean = false) {
        viewModelScope.launch {
            _routeState.value = ResultState.Loading
            try {
                val result = repository.fetchRoute(profile, origin, destination)
                // Success needs both the code "Ok" and at least one route; any other reply gets
                // the same fixed message, whatever code the server sent.
                if (result.code == "Ok" && !result.routes.isNullOrEmpty()) {
                    _routeState.value = ResultState.Success(result, profile)
                } else {
                    _routeState.value = ResultState.Error("No routes found")
                }
            } catch (e: Exception) {

                // Exceptions from the request or the parsing become an Error state instead of
                // failing the coroutine.
                _routeState.value = ResultState.Error(e.message ?: "Unknown error")
            }
        }
    }
}
