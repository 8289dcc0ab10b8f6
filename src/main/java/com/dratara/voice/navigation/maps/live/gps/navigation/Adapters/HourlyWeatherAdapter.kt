/*
 * Binds hourly forecast entries to a RecyclerView that has a single row type. Each bind copies the
 * entry's temperature, time and date into the row and maps its icon code to a drawable. Holders
 * come from one inflated layout, and all binding happens in onBindViewHolder.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.Adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.WeatherForecast.ForecastModel
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.HourlyWeatherListBinding
import java.util.ArrayList

/**
 * The adapter keeps the caller's list without copying it, so the caller must notify the adapter
 * after changing it. With only one view type, getItemViewType is left at its default.
 */
class HourlyWeatherAdapter(private val forecastModelArrayList: ArrayList<ForecastModel>) :
    RecyclerView.Adapter<HourlyWeatherAdapter.ViewHolder>() {
    class ViewHolder(val binding: HourlyWeatherListBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    override fun getItemCount(): Int {
        return forecastModelArrayList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        // The position comes from RecyclerView and stays within getItemCount, so direct indexing
        // matches the list as of the last notify.
        val model: ForecastModel = forecastModelArrayList[position]
        holder.binding.forecastTemp.setText(model.temperatureDay)
        holder.binding.forecastTime.setText(model.timeDay)
        holder.binding.forecastDate.setText(model.dateDay)
        // Day and night variants of each code share one drawable, except the first pair, which
        // uses sun and moon. This when has no else branch, so an unmatched code sets no image at
        // all.
        when (model.iconDay) {
            "01d" -> holder.binding.ivIcon.setImageResource(R.drawable.ic_sun_colorful)
            "01n" -> holder.binding.ivIcon.setImageResource(R.drawable.ic_moon_colorfull)


            "02d" -> holder.binding.ivIcon.setImageResource(R.drawable.ic_sun_and_cloud_colorfull)
            "02n" -> holder.binding.ivIcon.setImageResource(R.drawable.ic_sun_and_cloud_colorfull) //cloudynight


            "03d" -> holder.binding.ivIcon.setImageResource(R.drawable.ic_cloud_colorfull)
            "03n" -> holder.binding.ivIcon.setImageResource(R.drawable.ic_cloud_colorfull)


            "04d" -> holder.binding.ivIcon.setImageResource(R.drawable.ic_mist_colorfull) //oncast
            "04n" -> holder.binding.ivIcon.setImageResource(R.drawable.ic_mist_colorfull) //oncast night


            "09d" -> holder.binding.ivIcon.setImageResource(R.drawable.ic_cloud_sun_nd_rain_colorfull)
            "09n" -> holder.binding.ivIcon.setImageResource(R.drawable.ic_cloud_sun_nd_rain_colorfull)


            "10d" -> holder.binding.ivIcon.setImageResource(R.drawable.ic_cloud_nd_rain_colorfull)
            "10n" -> holder.binding.ivIcon.setImageResource(R.drawable.ic_cloud_nd_rain_colorfull)


            "11d" -> holder.binding.ivIcon.setImageResource(R.drawable.ic_cloud_nd_lighting_colorfull) //thunderstorm
            "11n" -> holder.binding.ivIcon.setImageResource(R.drawable.ic_cloud_nd_lighting_colorfull) //thunderstorm night


            "13d" -> holder.binding.ivIcon.setImageResource(R.drawable.ic_cloud_nd_snow_colorful)
            "13n" -> holder.binding.ivIcon.setImageResource(R.drawable.ic_cloud_nd_snow_colorful)


            "50d" -> holder.binding.ivIcon.setImageResource(R.drawable.ic_wind_colorful)
            "50n" -> holder.binding.ivIcon.setImageResource(R.drawable.ic_wind_colorful)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        // The inflater comes from the parent's context, because the adapter holds no Activity of
        // its own.
        val binding =
            HourlyWeatherListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
}
