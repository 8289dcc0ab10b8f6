/*
 * Lets the user pick an app language from a fixed list of nine, save it, and apply it as the
 * application locale when it differs from the stored one. onCreate reads the "activity" extra and
 * the stored code, then sets up the native ad, the list, the apply button and the banner, in that
 * order. A row tap records its locale in selectedCode and code, and the apply button runs
 * handleViewClick. That method requires a selection, saves it, then opens IntroductionScreen when
 * the screen came from "Splash" and otherwise just finishes. From Splash, the native ad is polled
 * through fetchAd and handleToggle until it reports loaded.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui

import android.view.View
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.dratara.voice.navigation.maps.live.gps.navigation.Adapters.LanguageAdapter
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.CollapsibleBannerAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.MediumNativeAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.AppModels.LanguageDataClass
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.gone
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.invisible
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.showToast
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.visible
import com.dratara.voice.navigation.maps.live.gps.navigation.Interface.ItemClickListener
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ActivityLanguagesBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.PrefrencesClass
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.applySystemBarPadding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.setSafeOnClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LanguagesActivity : AppCompatActivity(), ItemClickListener {
    private lateinit var binding: ActivityLanguagesBinding
    private lateinit var sharedPreferences: PrefrencesClass
    private lateinit var adapter: LanguageAdapter
    private val languageList = ArrayList<LanguageDataClass>()
    /**
     * Stored language code as it was on entry, compared after saving to decide whether application
     * locales must change.
     */
    private var previousLanguageCode: String? = null
    /**
     * Value of the "activity" extra; "Splash" selects the polling ad path and sends the user to
     * onboarding after applying.
     */
    private var activity: String? = null
    /**
     * Locale saved and applied on apply; starts from the stored code and is overwritten by each
     * row tap.
     */
    private lateinit var code: String

    private val TAG = "LanguagesActivity"
    /**
     * Stays empty until a row is tapped, and apply refuses while it is empty, so a user reopening
     * with a stored language must still tap a row.
     */
    private var selectedCode = ""

    /**
     * Checks run in order: subscribed users and a disabled remote flag both hide the container, a
     * Splash launch defers to fetchAd's polling, and any other caller loads once with the
     * animation as a placeholder. On failure the animation stays visible and no retry is made.
     */
    private fun NativeAd() {
        Log.e(TAG, "NativeAd: isUserSubscribed: ${Constants.isSubscribed}")
        Log.e(TAG, "NativeAd: NativeLanguageOnOff: ${Constants.isSubscribed}")
        Log.e(TAG, "NativeAd: activity: ${activity}")


        if (Constants.isSubscribed) {
            gone(binding.intoNativead)

        } else if (!FirebaseUtils.language_Native_Ad) {
            gone(binding.intoNativead)

        } else if (activity == "Splash") {
            fetchAd()
        } else {
            visible(binding.adAnimation)
            invisible(binding.adLayoutOnBoarding)
            MediumNativeAdManager.loadAndShowLangNative(
                this,
                binding.adLayoutOnBoarding,
                object : MediumNativeAdManager.AdmobNativeAdListener {
                    override fun onAdLoaded() {
                        invisible(binding.adAnimation)
                        visible(binding.adLayoutOnBoarding)
                    }

                    override fun onAdFailed() {
                        visible(binding.adAnimation)
                        invisible(binding.adLayoutOnBoarding)
                    }

                    override fun onAdShow() {
                        FirebaseEventHelper.logEvent(this@LanguagesActivity,"Show_native")
                    }
                })
        }

    }

    /**
     * List order fixes the row positions that onCLick resolves through adapter.getItem.
     */
    private fun addInList() {
        languageList.add(LanguageDataClass(R.drawable.english, "English", "en",false))
        languageList.add(LanguageDataClass(R.drawable.french, "French", "fr",false))
        languageList.add(LanguageDataClass(R.drawable.german, "German", "de",false))
        languageList.add(LanguageDataClass(R.drawable.hindi, "Hindi", "hi",false))
        languageList.add(LanguageDataClass(R.drawable.chinese, "Chinese", "zh",false))
        languageList.add(LanguageDataClass(R.drawable.japanese, "Japanese", "ja",false))
        languageList.add(LanguageDataClass(R.drawable.arabic, "Arabic", "ar",false))
        languageList.add(LanguageDataClass(R.drawable.italian, "Italian", "it",false))
        languageList.add(LanguageDataClass(R.drawable.spanish, "Spanish", "es",false))
    }

    private fun clickListener() {
        binding.btnApply.setSafeOnClickListener { handleViewClick(this, it) }
    }


    /**
     * The adapter receives this activity as its ItemClickListener, which is how row taps reach
     * onCLick.
     */
    private fun initRecycler() {
        binding.languageRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter = LanguageAdapter(Glide.with(this), languageList, this)
        binding.languageRecyclerView.adapter = adapter
    }

    /**banner ads*/

    private fun loadBanner() {
        // A failed banner hides its container so no empty space remains; load and failure are both
        // logged as events.
        CollapsibleBannerAdManager.loadSimpleBannerAd(
            binding.bannerLayout,
            this@LanguagesActivity,
            object : CollapsibleBannerAdManager.AdmobBannerAdListener {
                override fun onAdLoaded() {
                    FirebaseEventHelper.logEvent(this@LanguagesActivity, "MainWeather_Activity_banner_load")

                }

                override fun onAdFailed() {
                    FirebaseEventHelper.logEvent(this@LanguagesActivity, "MainWeather_Activity_banner_failed")
                    gone(binding.bannerLayout)

                }

                override fun onShow() {

                }
            })
    }

    /**
     * The subscription and remote-flag gates are rechecked on every call, so the once-a-second
     * polling stops when either no longer allows the ad. The load result goes to handleToggle.
     */
    internal fun fetchAd( ) {

        Log.d(TAG, "fetchAd: check after every second ")
        if (!Constants.isSubscribed && FirebaseUtils.language_Native_Ad) {
            MediumNativeAdManager.showLanguageNative(binding.adLayoutOnBoarding,this) { isAdLoaded -> handleToggle(this, isAdLoaded) }
        } else {
            gone(binding.intoNativead)
        }
    }

    private fun startOnboardingActivity() {
        startActivity(Intent(this, IntroductionScreen::class.java))
        finish()
    }

    /**
     * Only records the choice; nothing is saved or applied until the apply button is pressed.
     */
    override fun onCLick(pos: Int) {
        val languageItem = adapter.getItem(pos)
        selectedCode = languageItem.locale
        code = languageItem.locale
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityLanguagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applySystemBarPadding(binding.main)
        // Read before NativeAd runs, because that method branches on it.
        activity = intent.getStringExtra("activity")
        sharedPreferences = PrefrencesClass(this)
        code = sharedPreferences.languageCode.toString()
        // Captured before any save, so it keeps the language in force when the screen opened.
        previousLanguageCode = sharedPreferences.languageCode
        Log.d(TAG, "pREVIOUS: ${previousLanguageCode}")
        // Runs after setContentView because every ad branch touches views in binding.
        NativeAd()
        addInList()
        initRecycler()
        clickListener()
        if (FirebaseUtils.language_Banner_Ad) {
            FirebaseEventHelper.logEvent(this@LanguagesActivity, "MainWeather_Activity_banner_request")
            loadBanner()
        } else {
            gone(binding.bannerLayout)
        }
    }

    companion object {
        // The named forms the Java listeners call; Function callbacks get the lambda's Unit back.
        @JvmStatic fun handleViewClick(screen: LanguagesActivity, view: View): Any = with(screen) {
            if (selectedCode.isEmpty()) {
                showToast(this, getString(R.string.select_the_language_first))
            } else {
                FirebaseEventHelper.logEvent(this,"apply_language")
                sharedPreferences.isLanguageShown = true
                sharedPreferences.saveLanguageCode(code)
                Log.d(TAG, "language: ${sharedPreferences.languageCode}")
                val languageChanged = sharedPreferences.languageCode != previousLanguageCode
                val fromSplash = activity == "Splash"

                if (languageChanged) {
                    val message = if (fromSplash) "open onboarding language changed" else "activity $activity"
                    Log.d(TAG, message)
                    // forLanguageTags turns the single stored tag, such as "fr", into the locale
                    // list applied app-wide.
                    AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(code))
                }

                // A Splash launch always continues to onboarding, whether or not the language
                // changed; any other caller returns by finishing.
                if (fromSplash) {
                    if (!languageChanged) Log.d(TAG, "open onboarding language not change")
                    startOnboardingActivity()
                } else {
                    if (!languageChanged) Log.d(TAG, "activity $activity")
                    finish()
                }
            }

        }
        /**
         * Without an ad it shows the animation, hides the ad layout and schedules another fetchAd
         * after 1000 ms in lifecycleScope. That scope is cancelled when the activity is destroyed,
         * which ends the polling. With an ad it swaps the two views.
         */
        @JvmStatic fun handleToggle(screen: LanguagesActivity, isAdLoaded: Boolean): Any = with(screen) {
            if (!isAdLoaded) {
                Log.d(TAG, "fetchAd: false")
                visible(binding.adAnimation)
                gone(binding.adLayoutOnBoarding)
                lifecycleScope.launch {
                    delay(1000) // check each second
                    fetchAd()
                }
            } else {
                Log.d(TAG, "fetchAd: true")
                visible(binding.adLayoutOnBoarding)
                gone(binding.adAnimation)
            }

        }
    }
}
