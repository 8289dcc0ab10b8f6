/*
 * Runs the first-launch onboarding pager, which pages through intro layouts with a dot indicator
 * and places banner, native and full-screen native ads depending on remote flags and whether the
 * user is subscribed. onCreate requests the ads first, then builds the page list, the pager and
 * the click handlers. The page-change callback then swaps which ad container is visible on each
 * page. Finishing goes through an optional interstitial into movetoMainActivity, which marks
 * onboarding as done and opens either the main screen or the premium screen. isScreenActive gates
 * the delayed retries and makes sure the navigation out happens once.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.AdsManagerInterstitial
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.CollapsibleBannerAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.MediumNativeAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.MediumPreLoadNativeAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.gone
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.visible
import com.dratara.voice.navigation.maps.live.gps.navigation.MainActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.ads.FullScreenNative
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ActivityIntroductionBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions.PremiumActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.PrefrencesClass
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.SharePreferences
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.StatusBarUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.addBackPressedCallback
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.applySystemBarPadding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.setSafeOnClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IntroductionScreen : AppCompatActivity() {
    private lateinit var binding: ActivityIntroductionBinding
    /**
     * One indicator view per page; the array is rebuilt on every page change and always has the
     * same size as layouts.
     */
    private lateinit var dots: Array<TextView?>
    /**
     * Page layout resource ids, one per pager page; the adapter uses the page index both as the
     * view type and as an index into this array.
     */
    private lateinit var layouts: IntArray
    private lateinit var colorsActive: IntArray
    private lateinit var colorsInactive: IntArray

    private lateinit var prefrencesClass: PrefrencesClass
    /**
     * Cleared only by movetoMainActivity and set again in onResume; it stops the full-screen retry
     * loop and the interstitial show once the screen is leaving.
     */
    var isScreenActive = true

    private val TAG = "IntroductionScreen"

    /**
     * Set once the banner fails, so later page changes do not show an empty banner container
     * again.
     */
    private var bannerLoadFailed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityIntroductionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.main.applySystemBarPadding()

        Log.d(
            TAG,
            "onCreate:isSubscribed:  ${Constants.isSubscribed}, onBoarding_Native_Ad: ${FirebaseUtils.onBoarding_Native_Ad}"
        )
        // The onboarding native is both loaded into adLayoutOnBoarding right away and preloaded,
        // so a second copy can be shown on page index 3.
        if (FirebaseUtils.onBoarding_Native_Ad && !Constants.isSubscribed) {
            Log.d(TAG, "onCreate:")
            FirebaseEventHelper.logEvent(this@IntroductionScreen, "Onboarding_Native_Request")
            loadNativeAd()
            loadPreLoadNative()
        } else {
            binding.intoNativead.gone()
        }
        // The full-screen native is requested whatever the flags say, so it can already be ready
        // by the time showFullScreenNative runs.
        FullScreenNative.loadNativeAd(this)
        prefrencesClass = PrefrencesClass(this)

        FirebaseEventHelper.logEvent(this@IntroductionScreen, "Show_native_onboarding")

        // Hide the Action Bar
        supportActionBar?.hide()

        // Initialize status bar customization
        StatusBarUtils.applyCustomization(this)

        // Setup layout and dots indicator
        layoutDotsIndicator()
        // layoutDotsIndicator must run before this, because the adapter reads layouts for its item
        // count and inflation.
        viewPager()
        clickListeners()

        // Banner events are logged under the MainWeather_Activity names, so analytics for this
        // screen appear under those keys.
        if (FirebaseUtils.onBoard_Banner_Ad && !Constants.isSubscribed) {
            FirebaseEventHelper.logEvent(
                this@IntroductionScreen,
                "MainWeather_Activity_banner_request"
            )
            loadBanner()
        } else {
            binding.bannerLayout.gone()
        }

    }
    /**
     * Next goes through setSafeOnClickListener, while Skip uses a plain listener and only jumps to
     * the last page.
     */
    private fun clickListeners() {
        addBackPressedCallback { }
        binding.textNext.setSafeOnClickListener(onSafeClick = this::onNextClicked)
        binding.skipText.setOnClickListener(this::onGetStartedClicked)
    }
    private fun loadBanner() {
        CollapsibleBannerAdManager.loadSimpleBannerAd(
            binding.bannerLayout,
            this,
            object : CollapsibleBannerAdManager.AdmobBannerAdListener {
                override fun onAdLoaded() {
                    FirebaseEventHelper.logEvent(
                        this@IntroductionScreen,
                        "MainWeather_Activity_banner_load"
                    )
                }

                override fun onAdFailed() {
                    FirebaseEventHelper.logEvent(
                        this@IntroductionScreen,
                        "MainWeather_Activity_banner_failed"
                    )
                    // The flag is set before hiding, so the else branch in onPageSelected keeps
                    // the banner hidden from now on.
                    bannerLoadFailed = true
                    binding.bannerLayout.gone()
                }

                override fun onShow() {}
            }
        )
    }

    /**
     * On each page selection it redraws the dots, relabels the button on the last page, and
     * switches between the full-screen ad page and the normal ad layout.
     */
    private val viewPagerPageChangeCallback = object :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // Update dots indicator
            addBottomDots(position)
            Log.e(TAG, "onPageSelected: onBoarding_page_$position")
            FirebaseEventHelper.logEvent(
                this@IntroductionScreen,
                "Onboarding_page_$position"
            )


            // Update next button text
            binding.textNext.text = if (position == layouts.size - 1) {
                getString(R.string.get_started)
            } else {
                getString(R.string.next)
            }

            // Index 3 is checked with either page list, so the preloaded native is shown into
            // adLayoutOnBoarding and the banner is hidden on the fourth page even when that page
            // is intro_layout_four. The next check adds the full-screen conditions, and any page
            // that fails it restores the banner and the native container.
            if (position==3) {
                Log.d(TAG, "onPageSelected: Show pre lod")
                showPreLoadNative()
                binding.bannerLayout.gone()

            }
            // Handle the full-screen native ad page (index 3)
            if (position == 3 && !Constants.isSubscribed && FirebaseUtils.onBoardingFullScreenNativeOnOff) {
                binding.dotslayouts.visible()
                binding.intoNativead.gone()
                Constants.fullNativeShowing = true
                showFullScreenNative(position)

            } else {

                // The banner reappears only if it was requested in onCreate and has not failed.
                if (FirebaseUtils.onBoard_Banner_Ad && !Constants.isSubscribed && !bannerLoadFailed) {
                    binding.bannerLayout.visible()
                }
                Log.d(TAG, "onPageSelected: iffff")
                Constants.fullNativeShowing = false
                if (FirebaseUtils.onBoarding_Native_Ad && !Constants.isSubscribed) {
                    binding.intoNativead.visible()
                }
                binding.dotslayouts.visible()
            }
        }
    }

    /**
     * Fills the full_screen_ad container inside the pager page at the given position with the
     * already requested full-screen native.
     */
    private fun showFullScreenNative(position: Int) {
        val adapter = binding.viewPager.adapter as? MyViewPagerAdapter
        val view = adapter?.getViewAt(position)

        // The pager may not have bound this page yet when it is selected, so the call retries
        // every 200 ms until the view appears or the screen stops being active.
        if (view == null) {
            Log.e("IntroductionScreen", "View for position $position not found in adapter")
            lifecycleScope.launch {
                delay(200)
                if (isScreenActive) {
                    showFullScreenNative(position)
                }
            }
            return
        }

        // If the page has no full_screen_ad container, there is no retry and the method simply
        // returns.
        val adContainer = view.findViewById<FrameLayout>(R.id.full_screen_ad)
        if (adContainer == null) {
            Log.e(
                "IntroductionScreen",
                "Ad container (R.id.full_screen_ad) not found in layout at position $position"
            )
            return
        }
        // When the ad is shown, the page's loading layout is hidden and the container is made
        // visible; a false result only gets logged, with no further retry.
        FullScreenNative.showNativeAd(this, adContainer) { isAdLoaded ->
            Log.d("IntroductionScreen", "onPageSelected: isAdLoaded: $isAdLoaded")
            if (isAdLoaded) {
                view.findViewById<LinearLayout>(R.id.loadingLayout)?.gone()
                adContainer.visible()
                FirebaseEventHelper.logEvent(this, "FullScreenNative_Displayed_On_Third_Page")
                Log.d("IntroductionScreen", "Full-screen native ad displayed on third page")
            } else {
                Log.d("IntroductionScreen", "Failed to show ad. Ad might not be loaded. Retrying...")
            }
        }
    }

    /**
     * Preloads into MediumPreLoadNativeAdManager with the same onboarding ad unit, so
     * showPreLoadNative can show it later without a new request.
     */
    private fun loadPreLoadNative() {
        MediumPreLoadNativeAdManager.preloadNativeAd(
            isMediumAd = true,
            context = this,
            adUnitId = FirebaseUtils.onboarding_native,
            listener = object : MediumPreLoadNativeAdManager.AdmobNativeAdListener {
                override fun onAdLoaded() {
                    Log.d("AdDebug", "Native ad preloaded")
                }

                override fun onAdFailed() {
                    Log.d("AdDebug", "Native ad preload failed")
                }
            }
        )
    }

    /**
     * Shows whatever the manager holds into the same frame that loadNativeAd fills; with nothing
     * preloaded, the listener only logs.
     */
    private fun showPreLoadNative() {
        MediumPreLoadNativeAdManager.showPreloadedNativeAd(
            activity = this,
            flFrame = binding.adLayoutOnBoarding,
            listener = object : MediumPreLoadNativeAdManager.AdmobNativeAdListener {
                override fun onAdLoaded() {
                    Log.d("AdDebug", "Ad shown successfully")
                }

                override fun onAdFailed() {
                    Log.d("AdDebug", "No ad to show")

                }
            }
        )
    }

    private fun viewPager() {
        binding.viewPager.apply {
            adapter = MyViewPagerAdapter()
            registerOnPageChangeCallback(viewPagerPageChangeCallback)
        }
    }

    /**
     * Picks the page list and sizes the dot state to match; the full-screen ad page is inserted at
     * index 3 only for non-subscribers with the flag on, which gives 6 pages, or 5 otherwise.
     */
    private fun layoutDotsIndicator() {
        layouts = if (!Constants.isSubscribed && FirebaseUtils.onBoardingFullScreenNativeOnOff) {
            intArrayOf(
                R.layout.intro_layout_one, //0
                R.layout.intro_layout_two, //1
                R.layout.intro_layout_three, //2
                R.layout.full_screen_native_ad_container, // 3
                R.layout.intro_layout_four, //4
                R.layout.intro_layout_five //5
            )
        } else {
            intArrayOf(
                R.layout.intro_layout_one, //0
                R.layout.intro_layout_two, //1
                R.layout.intro_layout_three, //2
                R.layout.intro_layout_four, //3
                R.layout.intro_layout_five //4
            )
        }

        Log.d(TAG, "layoutDotsIndicator: size ${layouts.size}")

        // Both colour arrays are indexed by page position in addBottomDots, so each one needs at
        // least layouts.size entries.
        dots = arrayOfNulls(layouts.size)
        colorsActive = resources.getIntArray(R.array.array_dot_active)
        colorsInactive = resources.getIntArray(R.array.array_dot_inactive)

        // The first dot drawing is delayed by 300 ms instead of running right away.
        lifecycleScope.launch {
            delay(300)
            addBottomDots(0)
        }
    }

    /**
     * Rebuilds every dot from scratch, colours them all with the inactive colour for this page,
     * then recolours the dot at position with the active colour for this page. On page 2, for
     * example, all dots get colorsInactive[2] and dot 2 gets colorsActive[2].
     */
    private fun addBottomDots(position: Int) {
        binding.dotsLayout.removeAllViews()
        for (i in dots.indices) {
            dots[i] = TextView(this).apply {
                text = Html.fromHtml("&#8226;")
                textSize = 35f
                setTextColor(colorsInactive[position])
            }
            binding.dotsLayout.addView(dots[i])
        }

        // Guards the index when the page list is empty.
        if (dots.isNotEmpty()) {
            dots[position]?.setTextColor(colorsActive[position])
        }
    }

    /**
     * Loads and shows immediately into adLayoutOnBoarding, switching between the ad and the
     * placeholder animation on load or failure.
     */
    private fun loadNativeAd() {
        MediumNativeAdManager.loadAndShowNative(
            isLoad = true,
            context = this,
            adUnitId = FirebaseUtils.onboarding_native,
            targetFrameFrom = binding.adLayoutOnBoarding,
            listener = object : MediumNativeAdManager.AdmobNativeAdListener {
                override fun onAdLoaded() {
                    FirebaseEventHelper.logEvent(this@IntroductionScreen, "Onboarding_Native_Load")
                    binding.adAnimation.gone()
                    binding.adLayoutOnBoarding.visible()
                }

                override fun onAdFailed() {
                    FirebaseEventHelper.logEvent(this@IntroductionScreen, "Onboarding_Native_failed")
                    binding.adLayoutOnBoarding.gone()
                    binding.adAnimation.visible()
                }

                override fun onAdShow() {
                    FirebaseEventHelper.logEvent(this@IntroductionScreen, "Show_native_onboarding")
                }
            }
        )
    }

    /**
     * Moves one page forward, or finishes onboarding from the last page. With 6 pages on index 5,
     * current is 6, which is not less than 6, so the app-open flags are reset and launchHomeScreen
     * runs.
     */
    private fun onNextClicked(view: View) {
        val current = getItem(1)
        if (current < layouts.size) {
            FirebaseEventHelper.logEvent(this, "Onboarding_Next_Click")
            binding.viewPager.setCurrentItem(current)
        } else {
            FirebaseEventHelper.logEvent(this, "onboarding_complete")
            Constants.appOpenAdShown = false
            Constants.getstartedOnBoardingAdShown = false
            launchHomeScreen()
        }
    }

    /**
     * Skip does not finish onboarding; it only selects the last page, which fires onPageSelected
     * and changes the button to Get Started.
     */
    private fun onGetStartedClicked(view: View) {
        if (layouts.isNotEmpty()) {
            binding.viewPager.currentItem = layouts.size - 1
        }
    }

    /**
     * Returns the current pager index plus the given offset, with no bounds clamping.
     */
    private fun getItem(position: Int): Int {
        return binding.viewPager.currentItem + position
    }

    /**
     * Pager adapter that gives each page its own view type, so each position inflates its own
     * layout and keeps that view for lookup.
     */
    inner class MyViewPagerAdapter : RecyclerView.Adapter<MyViewPagerAdapter.ViewHolder>() {
        /**
         * Maps a page position to the view last bound there; it is filled only in
         * onBindViewHolder, so lookups return null until a page has been bound.
         */
        private val attachedViews = HashMap<Int, View>()

        fun getViewAt(position: Int): View? {
            return attachedViews[position]
        }

        /**
         * viewType equals the page position, see getItemViewType, so it indexes layouts directly.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(layouts[viewType], parent, false)
            view.tag = "page_$viewType"
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Remember the page view so it can be looked up by position
            attachedViews[position] = holder.itemView
        }

        override fun getItemCount(): Int {
            return layouts.size
        }

        /**
         * Returning the position makes every page a distinct view type.
         */
        override fun getItemViewType(position: Int): Int {
            return position
        }

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }

    /**
     * When the interstitial flag is on, an instant interstitial is loaded first and
     * movetoMainActivity runs on failure or close; otherwise it navigates right away.
     */
    private fun launchHomeScreen() {
        if (FirebaseUtils.onBoarding_Get_Started_Button_Interstitial_Ad) {
            Log.e(TAG, "launchHomeScreen: enter")
            AdsManagerInterstitial.getInstance()?.loadInstantInterstitial(
                this@IntroductionScreen,
                FirebaseUtils.onboarding_interstitial,
                object : AdsManagerInterstitial.InstantInterstitialAdStatus {
                    override fun onAdLoaded() {
                        // The loaded ad is shown only while the screen is still active.
                        if (isScreenActive)
                            AdsManagerInterstitial.getInstance()?.showInstantInterstitial(
                                this@IntroductionScreen,
                                object : AdsManagerInterstitial.InstantInterstitialAdListener {
                                    override fun onAdClosed() {
                                        movetoMainActivity()
                                    }
                                }
                            )

                    }

                    // Failure and close both lead to movetoMainActivity; its isScreenActive guard
                    // lets only the first of these callbacks navigate.
                    override fun onAdFailed() {
                        movetoMainActivity()
                    }

                    override fun onAdClosed() {
                        movetoMainActivity()
                    }

                }

            )
        } else {
            Log.e(TAG, "launchHomeScreen: else")
            movetoMainActivity()
        }
    }

    /**
     * Leaves onboarding once. It clears isScreenActive first, saves that the user is no longer a
     * first-time user, opens MainActivity for subscribers or PremiumActivity with intro flags for
     * everyone else, then finishes this activity.
     */
    internal fun movetoMainActivity() {
        if (isScreenActive) {
            isScreenActive = false
            FirebaseEventHelper.logEvent(this, "Onboarding_complete")
            prefrencesClass.isUserFirstTime(false)
            if (Constants.isSubscribed) {
                Log.e(TAG, "movetoMainActivity: isSubscribe")
                startActivity(Intent(this@IntroductionScreen, MainActivity::class.java))
            } else {
                Log.d(
                    TAG,
                    "movetoMainActivity: count: ${SharePreferences.getAppOpenCount(this)}"
                )
                val intent = Intent(this@IntroductionScreen, PremiumActivity::class.java)
                intent.putExtra("openfromMain", false)
                intent.putExtra("openfromIntro", true)
                startActivity(intent)

            }
            finish()
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        FirebaseEventHelper.logEvent(this, "Onboarding_exit")
    }

    override fun onPause() {
        super.onPause()
        FirebaseEventHelper.logEvent(this, "Onboarding_Paused")
    }

    /**
     * Re-arms isScreenActive after returning, so the pending retries and the navigation guard work
     * again.
     */
    override fun onResume() {
        super.onResume()
        isScreenActive = true
    }

    companion object {
        // The named forms the Java listeners call; Function callbacks get the lambda's Unit back.
        @JvmStatic fun onNextClick(screen: IntroductionScreen, view: View) = screen.onNextClicked(view)
        @JvmStatic fun onSkipClick(screen: IntroductionScreen, view: View): Any = screen.onGetStartedClicked(view)
    }
}
