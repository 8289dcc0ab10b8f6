/*
 * Shows a list of nearby search results passed in by the launching screen, and opens a route
 * screen for the result the user taps. onCreate reads the origin coordinates, icon, item name and
 * result list from the intent extras. initRV then builds the adapter, whose click callback passes
 * a row position to startNavigation. startNavigation reads that result's coordinates and name,
 * stores the name in Constants.destinationName, and sends origin and destination to
 * DrawRouteScreen. Analytics events are logged on landing, pause, back, tap and banner load
 * outcome.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui

import android.view.View
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.dratara.voice.navigation.maps.live.gps.navigation.Adapters.NearbyRespAdapter
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.CollapsibleBannerAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ActivityNearByPlacesResponseBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.StatusBarUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.addBackPressedCallback
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.applySystemBarPadding
import com.mapbox.search.result.SearchResult

class NearByPlacesResponseScreen : AppCompatActivity() {
    private lateinit var binding: ActivityNearByPlacesResponseBinding
    /**
     * Filled once in onCreate from the "response" extra. The adapter gets this same list object
     * and startNavigation indexes into it by position, so both use the same order.
     */
    private val mArrayList = ArrayList<SearchResult>()
    private lateinit var adapter: NearbyRespAdapter
    /**
     * These 0.0 defaults are replaced only by the intent extras. If the caller leaves the extras
     * out, 0.0 is passed on to the adapter and to the route screen.
     */
    private var originLatitude:Double=0.0
    private var originLongitude:Double=0.0
    private  var icon:Int =0
    private var itemName:String=""
    private fun initRV(){

        // icon, originLatitude and originLongitude are passed as values at this moment, so
        // onCreate must set them before calling initRV. Calling initRV earlier would give the
        // adapter 0 and 0.0.
        adapter= NearbyRespAdapter(this,mArrayList,icon,originLatitude,originLongitude
        ){
           startNavigation(it)
        }
        binding.nearByPlacesList.layoutManager= LinearLayoutManager(this)
        binding.nearByPlacesList.adapter=adapter
    }
    /**
     * position must be a valid index into mArrayList, or the lookup throws
     * IndexOutOfBoundsException. For example, with three results a tap on the third row gives
     * position 2.
     */
    private fun startNavigation(position:Int){
        val latitude=mArrayList[position].coordinate.latitude()
        val longitude=mArrayList[position].coordinate.longitude()
        // The name is written to a shared static field as well as sent as the "placeName" extra,
        // so any code reading Constants.destinationName sees the last tapped name.
        Constants.destinationName = mArrayList[position].name
        FirebaseEventHelper.logEvent(this,"NearByPlacesResponseScreen_ClickedLocatoin ${Constants.destinationName}")

        val destinationScreen = Intent(this, DrawRouteScreen::class.java)
        destinationScreen.putExtra("originLatitude",originLatitude)
        destinationScreen.putExtra("originLongitude",originLongitude)
        destinationScreen.putExtra("destinationLatitude",latitude)
        destinationScreen.putExtra("destinationLongitude",longitude)
        destinationScreen.putExtra("itemName",itemName)
        destinationScreen.putExtra("placeName",mArrayList[position].name)
        startActivity(destinationScreen)
    }

    @RequiresApi(Build.VERSION_CODES.R)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding= ActivityNearByPlacesResponseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (binding.main).applySystemBarPadding()
        FirebaseEventHelper.logEvent(this,"NearByPlacesResponseScreen_Landed")

        supportActionBar?.hide()
        StatusBarUtils.applyCustomization(this@NearByPlacesResponseScreen)

        // A missing "drawable" extra gives 0, and a missing "itemName" extra falls back to an
        // empty string rather than null.
        icon= intent.getIntExtra("drawable",0)
        itemName= intent.getStringExtra("itemName") ?: ""
        originLatitude = intent.getDoubleExtra("originLatitude", 0.0)
        originLongitude = intent.getDoubleExtra("originLongitude", 0.0)

        // The launching screen must put a parcelable list under "response". A missing extra
        // makes the !! throw.
        mArrayList.addAll(intent.getParcelableArrayListExtra<SearchResult>("response")!!)

        initRV()
        // Banner load results only log analytics events. onShow does nothing, and a failed load
        // leaves the list as it is.
        CollapsibleBannerAdManager.loadCollapsibleBottomAd(binding.collapsible,this,
            object :CollapsibleBannerAdManager.AdmobBannerAdListener{
                override fun onAdFailed() {
                    FirebaseEventHelper.logEvent(this@NearByPlacesResponseScreen,"nearby_response_collapsible_failed_to_load")
                }
                override fun onShow() {}
                override fun onAdLoaded() {
                    FirebaseEventHelper.logEvent(this@NearByPlacesResponseScreen,"nearby_response_collapsible_loaded")
                }

            })
        // The back icon and the system back gesture both log the same event and then call
        // finish().
        binding.icBack.setOnClickListener { onBackClicked(this, it) }
        addBackPressedCallback { handleBackPressed(this) }

    }

    override fun onPause() {
        super.onPause()
        FirebaseEventHelper.logEvent(this,"NearByPlacesResponseScreen_Paused")

    }

    companion object {
        // The named forms the Java listeners call; Function callbacks get the lambda's Unit back.
        @JvmStatic fun onItemSelected(screen: NearByPlacesResponseScreen, position: Int): Any = screen.startNavigation(position)
        /**
         * The view argument is not used; only the screen is needed to log the event and finish.
         */
        @JvmStatic fun onBackClicked(screen: NearByPlacesResponseScreen, view: View) = with(screen) {
            FirebaseEventHelper.logEvent(this,"NearByPlacesResponseScreen_Backpress")
            finish()
        }
        @JvmStatic fun handleBackPressed(screen: NearByPlacesResponseScreen): Any = with(screen) {
            FirebaseEventHelper.logEvent(this,"NearByPlacesResponseScreen_Backpress")
            finish()
        }
    }
}
