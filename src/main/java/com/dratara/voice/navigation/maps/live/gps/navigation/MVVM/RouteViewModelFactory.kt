/*
 * Lets ViewModelProvider build RouteViewModel with a given RouteRepository, since RouteViewModel
 * has no no-argument constructor.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.MVVM

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RouteViewModelFactory(private val repo: RouteRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class throws, so this factory only serves RouteViewModel or its
        // supertypes.
        if (modelClass.isAssignableFrom(RouteViewModel::class.java)) {
            return RouteViewModel(repo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
