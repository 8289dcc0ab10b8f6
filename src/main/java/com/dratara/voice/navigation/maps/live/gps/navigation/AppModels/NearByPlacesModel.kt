/*
 * Names one nearby-place entry together with its icon resource.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.AppModels

data class NearByPlacesModel(


    val name: String,
    val icon: Int,





    )
