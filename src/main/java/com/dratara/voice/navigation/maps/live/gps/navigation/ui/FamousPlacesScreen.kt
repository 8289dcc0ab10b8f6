/*
 * Shows a two-column grid of famous places and, on a tap, opens PlacesDetailsScreen with that
 * place's name, latitude and longitude. setupRecyclerView builds the grid and can mix ad
 * placeholders in among the places. Each tap goes through openPlaceDetails, which may first show
 * an interstitial ad, and then through navigateToPlaceDetails. The isScreenActive flag ties these
 * steps together: navigating sets it to false, onResume sets it back to true, and an interstitial
 * that loads late is shown only while it is true. The back button and the system back gesture both
 * log an event and launch MainActivity.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.dratara.voice.navigation.maps.live.gps.navigation.Adapters.FamousPlaceAdapter
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.AdsManagerInterstitial
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.SmallNativeAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.AppModels.FamousPlacesData
import com.dratara.voice.navigation.maps.live.gps.navigation.AppModels.PlacesModel
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.gone
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.invisible
import com.dratara.voice.navigation.maps.live.gps.navigation.MainActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ActivityFamousPlacesBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.StatusBarUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.addBackPressedCallback
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.applySystemBarPadding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.launchActivity

class FamousPlacesScreen : AppCompatActivity() {
    private lateinit var binding: ActivityFamousPlacesBinding
    private lateinit var famousPlaceAdapter: FamousPlaceAdapter
    /**
     * Guards the delayed interstitial in openPlaceDetails so that an ad which loads after
     * navigation has started is not shown over the next screen.
     */
    var isScreenActive = true

    private fun clickListeners() {
        binding.icBack.setOnClickListener { onBackButtonClicked(this, it) }
        addBackPressedCallback { handleBackPressed(this) }
    }

    private fun loadNativeAd() {
        SmallNativeAdManager.loadAndShowNative(true, this, false, binding.bannerNative,
            FirebaseUtils.banner,object : SmallNativeAdManager.AdmobNativeAdListener {
            override fun onAdFailed() {
                FirebaseEventHelper.logEvent(this@FamousPlacesScreen, "NumberLocator_SmallNative_failed")
                // On failure the outer layout becomes invisible and keeps its space, while
                // bannerNative is removed from the layout altogether.
                binding.nativeAdLayout.invisible()
                binding.bannerNative.visibility = View.GONE
            }

            override fun onAdLoaded() {
                FirebaseEventHelper.logEvent(this@FamousPlacesScreen, "NumberLocator_SmallNative_Load")
                binding.bannerNative.visibility = View.VISIBLE
            }
        })
    }

    internal fun navigateToPlaceDetails(index: Int){
        // Cleared before starting the details screen, so a pending onAdLoaded callback sees false
        // and skips showing its ad.
        isScreenActive =false
        val intent = Intent(this, PlacesDetailsScreen::class.java).apply {
            // The index counts places only, never ad placeholders, and the same index is read from
            // the names, latitudes and longitudes lists.
            putExtra("name", FamousPlacesData.INSTANCE.famousPlaceNames[index])
            putExtra("lat", FamousPlacesData.INSTANCE.famousPlaceLatitudes[index])
            putExtra("lng", FamousPlacesData.INSTANCE.famousPlaceLongitudes[index])
        }
        startActivity(intent)
    }

    private fun openPlaceDetails(index: Int) {
        val data = FamousPlacesData.INSTANCE
        val placeName = data.famousPlaceNames[index]
        FirebaseEventHelper.logEvent(this, "Famous_Place_Clicked_Place_$placeName")

        // If this flag is off, or after the ad ends, fails or is closed, the user always ends up
        // on the details screen.
        if (FirebaseUtils.famous_Places_Item_Click_Interstitial_Ad) {
            if (AdsManagerInterstitial.getInstance()?.isInterstitialAvailable() == true) {
                AdsManagerInterstitial.getInstance()?.showInstantInterstitial(
                    this@FamousPlacesScreen,
                    object : AdsManagerInterstitial.InstantInterstitialAdListener {
                        override fun onAdClosed() {
                            navigateToPlaceDetails(index)
                        }
                    })
            } else {
                // No interstitial is ready, so one is loaded on demand, and navigation waits for
                // the load's outcome.
                AdsManagerInterstitial.getInstance()?.loadInstantInterstitial(
                    this@FamousPlacesScreen,
                    FirebaseUtils.interstitial_overall,
                    object : AdsManagerInterstitial.InstantInterstitialAdStatus {
                        override fun onAdLoaded() {
                            // If the load finishes after the user has already left, no ad is shown
                            // and no second navigation starts from this branch.
                            if (isScreenActive) {
                                AdsManagerInterstitial.getInstance()?.showInstantInterstitial(
                                    this@FamousPlacesScreen,
                                    object : AdsManagerInterstitial.InstantInterstitialAdListener {
                                        override fun onAdClosed() {
                                            navigateToPlaceDetails(index)
                                        }
                                    }
                                )
                            }
                        }

                        override fun onAdFailed() {
                            navigateToPlaceDetails(index)
                        }

                        override fun onAdClosed() {
                            navigateToPlaceDetails(index)
                        }
                    }
                )
            }
        } else {
            navigateToPlaceDetails(index)
        }
    }


    private fun setupRecyclerView() {
        val places = FamousPlacesData.INSTANCE.placesList
        val mixedItems = mutableListOf<Any>()

        // With the flag on, a placeholder string follows every fourth place; for example, 10
        // places give P1 P2 P3 P4 ad P5 P6 P7 P8 ad P9 P10, which is 12 items. When the count is a
        // multiple of four, a placeholder also comes last.
        if (FirebaseUtils.famous_Places_Inline_Banner_Ad) {
            var placeCounter = 0
            places.forEach { place ->
                placeCounter++
                mixedItems.add(place)
                if (placeCounter % 4 == 0) { // Add ad after every 4 places
                    mixedItems.add("ad_placeholder") // Add a placeholder for the ad
                }
            }
        } else {
            mixedItems.addAll(places)
        }

        // The click gives an adapter position, which includes placeholders. It is turned back into
        // a place index by counting the places before it. For example, position 5 in the list
        // above has 4 places before it, so it maps to index 4. Taps on placeholders do nothing.
        famousPlaceAdapter = FamousPlaceAdapter(
            this,
            mixedItems
        ) { position ->
            if (mixedItems[position] is PlacesModel) {
                // Determine actual index in places list
                val placeIndex = mixedItems.subList(0, position).count { it is PlacesModel }
                openPlaceDetails(placeIndex)
            }
        }

        val spanCount = 2 // Number of columns
        val layoutManager = GridLayoutManager(this, spanCount)
        // Items of view type 1 take the full row of two spans, and every other item takes one
        // column.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (famousPlaceAdapter.getItemViewType(position)) {
                    1 -> spanCount // Ad takes full width
                    else -> 1        // Place takes 1 span
                }
            }
        }

        // Runs after famousPlaceAdapter is assigned, because the span lookup reads that lateinit
        // field.
        binding.FamousPlacesList.layoutManager = layoutManager
        binding.FamousPlacesList.adapter = famousPlaceAdapter
    }
    private fun statusBar() {
        StatusBarUtils.applyCustomization(this)
        supportActionBar?.hide()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The binding must be inflated before any code that uses it, which is why ads, listeners
        // and the grid are set up only after this.
        binding = ActivityFamousPlacesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.main.applySystemBarPadding()
        if (FirebaseUtils.famous_places__Activity_Native_Ad) {
            FirebaseEventHelper.logEvent(this, "DashBoard_Native_Request")
            loadNativeAd()
        } else {
            // With the native ad flag off, the ad area is removed entirely rather than left empty.
            binding.nativeAdLayout.gone()
        }
        FirebaseEventHelper.logEvent(this, "Famous_Places_Landed")
        statusBar()
        clickListeners()
        setupRecyclerView()
    }

    override fun onPause() {
        super.onPause()
        FirebaseEventHelper.logEvent(this, "Famous_Places_Paused")
    }

    override fun onResume() {
        super.onResume()
        // Re-enabled when the user comes back, for example from the details screen, so later taps
        // can again show a late-loaded interstitial.
        isScreenActive = true
    }

    companion object {
        // The named forms the Java listeners call; Function callbacks get the lambda's Unit back.
        @JvmStatic fun onBackButtonClicked(screen: FamousPlacesScreen, view: View) = with(screen) {
            FirebaseEventHelper.logEvent(this, "Famous_Places_BackButton")
            launchActivity<MainActivity>()
        }
        /**
         * The result is whatever launchActivity returns for MainActivity, since the with block
         * yields its last expression.
         */
        @JvmStatic fun handleBackPressed(screen: FamousPlacesScreen): Any = with(screen) {
            FirebaseEventHelper.logEvent(this, "Famous_Places_BackPress")
            launchActivity<MainActivity>()
        }
    }
}
