/*
 * Shows a daily forecast as a RecyclerView list in which any non-forecast item becomes an inline
 * banner ad row. getItemViewType sorts each entry of the shared items list by its runtime type.
 * onCreateViewHolder inflates the matching layout from that type, and onBindViewHolder routes the
 * same position to the holder that draws it. Forecast rows get a temperature range, labels and an
 * icon picked from the model's icon code. Ad rows load their banner once per holder and keep it
 * when the holder is recycled.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.Adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.CollapsibleBannerAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.WeatherForecast.DayForecastModel
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.DayWeatherListBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ItemInlineBannerBinding
import java.util.ArrayList

/**
 * The adapter keeps the caller's items list rather than a copy, so the caller must notify the
 * adapter after changing it. The list may mix DayForecastModel entries with any other object, and
 * each of those other objects marks an ad slot.
 */
class DailyWeatherAdapter(
    private val context: Activity,
    private val items: MutableList<Any>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_WEATHER = 0
        private const val TYPE_AD = 1
    }

    override fun getItemCount(): Int = items.size

    /**
     * The type comes only from the runtime class of the item, so the content of a placeholder
     * object never matters. A list such as [day, day, marker, day] gives types 0, 0, 1, 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is DayForecastModel -> TYPE_WEATHER
            else -> TYPE_AD
        }
    }

    /**
     * The cast can't fail because a WeatherViewHolder is only created for positions whose item
     * getItemViewType found to be a DayForecastModel. Ad rows ignore the item entirely.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WeatherViewHolder) {
            val model = items[position] as DayForecastModel
            holder.bindItem(model)
        } else if (holder is AdViewHolder) {
            holder.bindAd(context)
        }
    }

    /**
     * Any viewType other than TYPE_WEATHER falls to the ad branch, so both constants must stay in
     * step with getItemViewType.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return if (viewType == TYPE_WEATHER) {
            val binding =
                DayWeatherListBinding.inflate(LayoutInflater.from(context), parent, false)
            WeatherViewHolder(binding)
        } else {
            val binding = ItemInlineBannerBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            AdViewHolder(binding)
        }
    }

    inner class WeatherViewHolder(private val binding: DayWeatherListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bindItem(model: DayForecastModel) {
            "${model.temperatureDayMin}-${model.temperatureDayMax} °C".also {
                binding.forecastTemp.text = it
            }
            binding.forecastWeek.text = model.timeWeek
            binding.forecastDate.text = model.timeDay

            // Day ("d") and night ("n") codes share a drawable, except for the first pair, which
            // uses separate sun and moon images. Any unknown code falls back to the sun image, so
            // a recycled row never keeps an earlier row's icon.
            when (model.iconDay) {
                "01d" -> binding.ivIcon.setImageResource(R.drawable.ic_sun_colorful)
                "01n" -> binding.ivIcon.setImageResource(R.drawable.ic_moon_colorfull)
                "02d" -> binding.ivIcon.setImageResource(R.drawable.ic_sun_and_cloud_colorfull)
                "02n" -> binding.ivIcon.setImageResource(R.drawable.ic_sun_and_cloud_colorfull)
                "03d" -> binding.ivIcon.setImageResource(R.drawable.ic_cloud_colorfull)
                "03n" -> binding.ivIcon.setImageResource(R.drawable.ic_cloud_colorfull)
                "04d" -> binding.ivIcon.setImageResource(R.drawable.ic_mist_colorfull)
                "04n" -> binding.ivIcon.setImageResource(R.drawable.ic_mist_colorfull)
                "09d" -> binding.ivIcon.setImageResource(R.drawable.ic_cloud_sun_nd_rain_colorfull)
                "09n" -> binding.ivIcon.setImageResource(R.drawable.ic_cloud_sun_nd_rain_colorfull)
                "10d" -> binding.ivIcon.setImageResource(R.drawable.ic_cloud_nd_rain_colorfull)
                "10n" -> binding.ivIcon.setImageResource(R.drawable.ic_cloud_nd_rain_colorfull)
                "11d" -> binding.ivIcon.setImageResource(R.drawable.ic_cloud_nd_lighting_colorfull)
                "11n" -> binding.ivIcon.setImageResource(R.drawable.ic_cloud_nd_lighting_colorfull)
                "13d" -> binding.ivIcon.setImageResource(R.drawable.ic_cloud_nd_snow_colorful)
                "13n" -> binding.ivIcon.setImageResource(R.drawable.ic_cloud_nd_snow_colorful)
                "50d" -> binding.ivIcon.setImageResource(R.drawable.ic_wind_colorful)
                "50n" -> binding.ivIcon.setImageResource(R.drawable.ic_wind_colorful)
                else -> binding.ivIcon.setImageResource(R.drawable.ic_sun_colorful)
            }
        }
    }

    inner class AdViewHolder(private val binding: ItemInlineBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindAd(activity: Activity) {
            // A holder whose container already has a child has loaded a banner before. Because
            // holders are recycled, rebinding shows that existing banner without starting a second
            // request.
            val adContainer = binding.adContainerView
            // ✅ Only load if not already loaded
            if (adContainer.childCount > 0) return

            // The listener only logs. A failed load leaves the container empty, so the next bind
            // of this holder tries again.
            CollapsibleBannerAdManager.loadInlineAdaptiveBannerAd(
                adContainer,
                activity,
                FirebaseUtils.inline_banner01,
                object : CollapsibleBannerAdManager.AdmobBannerAdListener {
                    override fun onAdLoaded() {
                        Log.d("InlineAd", "✅ Ad loaded in DailyWeatherAdapter item")
                    }

                    override fun onAdFailed() {
                        Log.d("InlineAd", "❌ Ad failed to load in DailyWeatherAdapter item")
                    }

                    override fun onShow() {}
                })
        }
    }
}
