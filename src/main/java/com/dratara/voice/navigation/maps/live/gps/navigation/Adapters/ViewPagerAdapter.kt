/*
 * Drives a four-page pager: the first page shows weather, an address and a location-permission
 * button, and the other three pages show subscription cards. onBindViewHolder picks the page
 * layout by position and fills it from Constants and the prices list. It also wires each page's
 * clicks to the companion handlers. Those handlers adjust the bound views where needed and then
 * pass every click to the supplied OnItemClickListener, which does the actual work.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.Adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.gone
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.visible
import com.dratara.voice.navigation.maps.live.gps.navigation.Interface.OnItemClickListener
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ItemviewViewpagerBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.AppUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants

@StabilityInferred(parameters = 0)
class ViewPagerAdapter(
        private val context: Activity,
        private var prices: ArrayList<String>,
        private val imageClickListener: OnItemClickListener,
) : RecyclerView.Adapter<ViewPagerAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemviewViewpagerBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Period labels for pages 1 to 3, indexed by position minus one, so their order must match
     * backgroundResources and prices.
     */
    private val slideTexts = arrayOf(context.getString(R.string.week), context.getString(R.string.month), context.getString(R.string.year))
    /**
     * Card backgrounds for the week, month and year pages, indexed the same way as slideTexts.
     */
    private val backgroundResources = arrayOf(R.drawable.weekly_card, R.drawable.monthly_card, R.drawable.yearly_card)

    /**
     * The count is fixed at one weather page plus three plan pages and does not follow the size of
     * prices; a short list only leaves price text blank.
     */
    override fun getItemCount(): Int = 4

    companion object {
        /**
         * Hides the permission button if permission is now granted and refreshes the weather
         * fields from Constants before notifying the listener, so the views show whatever
         * Constants held at click time.
         */
        @JvmStatic
        fun onPermissionClick(adapter: ViewPagerAdapter, binding: ItemviewViewpagerBinding, v: View) {

            if (AppUtils.isLocationPermissionGranted(adapter.context)) {
                binding.permissionbtn.text = adapter.context.getString(R.string.enablegps)
                gone(binding.permissionbtn)
            }
            binding.currentAddress.setText(Constants.addressText)
            binding.imgCloud.setImageResource(Constants.weatherIcon)
            binding.tempC.setText("℃")
            binding.txtTemp.setText(Constants.weatherTemp)
            adapter.imageClickListener.onPermissionBtnClick()
        }

        /**
         * Runs the same permission check as onPermissionClick without refreshing the weather
         * views, then forwards the camera GPS click.
         */
        @JvmStatic
        fun onCameraGpsClick(adapter: ViewPagerAdapter, binding: ItemviewViewpagerBinding, v: View) {
            if (AppUtils.isLocationPermissionGranted(adapter.context)) {
                binding.permissionbtn.text = adapter.context.getString(R.string.enablegps)
                gone(binding.permissionbtn)
            }
            adapter.imageClickListener.OnCameraGpsClick()
        }

        @JvmStatic
        fun onWeatherClick(adapter: ViewPagerAdapter, v: View) {
            adapter.imageClickListener.onWeatherClick()
        }

        /**
         * Forwards the page position, 1 to 3, so the listener can tell which plan was chosen.
         */
        @JvmStatic
        fun onItemClick(adapter: ViewPagerAdapter, position: Int, v: View) {
            adapter.imageClickListener.onClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemviewViewpagerBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        when (position) {
            0 -> {
                binding.weatherbgtop.visibility = View.VISIBLE
                binding.premiumLayout.visibility = View.GONE
                binding.imgCloud.setImageResource(Constants.weatherIcon)
                binding.txtTemp.setText(Constants.weatherTemp)
                binding.currentAddress.setText(Constants.addressText)
                binding.tempC.setText("℃")
                binding.tvWeather.setText(Constants.upperText)

                // The button is hidden only when permission is already granted; otherwise it keeps
                // its current visibility.
                if (AppUtils.isLocationPermissionGranted(context)) {
                    binding.permissionbtn.text = context.getString(R.string.enablegps)
                    gone(binding.permissionbtn)
                }

                binding.permissionbtn.setOnClickListener {
                    onPermissionClick(this, binding, it)
                }

                binding.cameragpsenable.setOnClickListener {
                    onCameraGpsClick(this, binding, it)
                }
                binding.weatherLayout.setOnClickListener {
                    onWeatherClick(this, it)
                }
            }

            in 1..3 -> {
                Log.e("priceList", "onBindViewHolder: priceList: ${Constants.priceList.size}")
                Log.e("priceList", "onBindViewHolder: priceList string: ${Constants.priceList}")

                gone(binding.weatherbgtop)
                visible(binding.premiumLayout)
                // Maps pager positions 1, 2 and 3 to array indexes 0, 1 and 2; for example,
                // position 2 uses monthly_card, the second price and the month label.
                val index = position - 1
                binding.premiumLayout.setBackgroundResource(backgroundResources[index])
                // Set the price text
                val price = prices.getOrNull(index) ?: ""
                // A price "4.99" at index 0 becomes "4.99/" followed by the week label; an empty
                // price leaves the text blank instead of a lone slash.
                binding.tvPrice.text =
                        if (price.isNotEmpty()) "$price/${slideTexts[index]}"
                        else ""
                // The position captured here stays correct because the page count and order never
                // change.
                binding.btnSubscribe.setOnClickListener {
                    onItemClick(this, position, it)
                }
            }
        }
    }
}
