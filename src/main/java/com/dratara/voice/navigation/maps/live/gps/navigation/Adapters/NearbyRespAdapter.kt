/*
 * Lists Mapbox SearchResult entries, each with its name, one shared icon, and its straight-line
 * distance from the origin coordinates fixed at construction. The distance is recomputed on every
 * bind with the haversine formula and shown in kilometres with one decimal place. Taps report the
 * position captured at bind time to onItemClick.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.Adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.RowNearByResponseBinding
import com.mapbox.search.result.SearchResult
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class NearbyRespAdapter ( private val context: Context, private val mArrayList: ArrayList<SearchResult>, private val icon: Int, private val originLatitude: Double, private val originLongitude: Double, private val onItemClick: (Int) -> Unit) : RecyclerView.Adapter<NearbyRespAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return mArrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        holder.bindItem(mArrayList[i], i,onItemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowNearByResponseBinding.inflate(LayoutInflater.from(context), parent, false)

        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: RowNearByResponseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Haversine function to calculate distance in meters
        private fun calculateDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val r = 6371000.0 // Earth's radius in meters
            val lat1Rad = Math.toRadians(lat1)
            val lat2Rad = Math.toRadians(lat2)
            val deltaLat = Math.toRadians(lat2 - lat1)
            val deltaLon = Math.toRadians(lon2 - lon1)
            // a is the squared half-chord. For example, a one-degree latitude step gives deltaLat
            // ≈ 0.017453, a ≈ 7.615e-5, c ≈ 0.017453 and about 111,195 m, which is shown as "111.2
            // km".
            val a = sin(deltaLat / 2).pow(2) + cos(lat1Rad) * cos(lat2Rad) * sin(deltaLon / 2).pow(2)
            // This is the angular distance in radians, equal to 2·asin(√a).
            val c = 2 * atan2(sqrt(a), sqrt(1 - a))
            return r * c
        }

        @SuppressLint("SetTextI18n")
        fun bindItem(model: SearchResult, position: Int, onItemClick: (Int) -> Unit) {
            binding.tvName.text = model.name
            binding.iv.setImageResource(icon)

            // Calculate distance and display it as 5.5km format
            val distance = calculateDistance(originLatitude, originLongitude, model.coordinate.latitude(), model.coordinate.longitude())
            // The safe call leaves the row without a distance when the bound layout has no
            // tvDistance view. String.format uses the default locale, so the decimal separator can
            // be a comma.
            binding.tvDistance?.text = String.format("%.1f km", distance / 1000) // Distance in km format

            binding.root.setOnClickListener {
                // Uses the index passed to bindItem, not one re-read at click time.
                onItemClick(position)
            }
        }
    }
}
