/*
 * Immutable state for the map-selection screen; the defaults mean nothing is picked, all
 * coordinates are 0.0, the button is shown and the address card is hidden.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.SelectionOnMap

import androidx.annotation.Keep

@Keep
data class UIStatesMap(
    val selectedAddress: String = "",
    val isLoading: Boolean = false,
    val showButton: Boolean = true,
    val showAddressCard: Boolean = false,
    val destinationLat: Double = 0.0,
    val destinationLng: Double = 0.0,
    val currentLat: Double = 0.0,
    val currentLng: Double = 0.0
)
