/*
 * Shows nearby-place rows and inline banner ads in one RecyclerView, driven by a single items list
 * that holds NearByPlacesModel entries alongside any other objects. Each entry's class picks its
 * row type. onCreateViewHolder inflates the matching layout, and onBindViewHolder either fills a
 * place row or asks CollapsibleBannerAdManager to load a banner into an ad row. Taps on place rows
 * report the adapter position to onItemClick.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.Adapters

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.CollapsibleBannerAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.AppModels.NearByPlacesModel
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ItemInlineBannerBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.RowNearByPlacesBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.setSafeOnClickListener

class NearbyPlacesAdapter(private val context: Activity, private val items: ArrayList<Any>, private val onItemClick: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  companion object {
    private const val TYPE_PLACE = 0
    const val TYPE_AD = 1
  }


  override fun getItemViewType(position: Int): Int {
    // Any entry that is not a NearByPlacesModel, for example a plain placeholder object, becomes
    // an ad row.
    return if (items[position] is NearByPlacesModel) TYPE_PLACE else TYPE_AD
  }

  override fun getItemCount(): Int = items.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is PlaceViewHolder) {
      // The holder type came from this same entry's class, so the cast matches as long as the list
      // is not changed without a notify call.
      val place = items[position] as NearByPlacesModel
      holder.bindItem(place)
    } else if (holder is AdViewHolder) {
      holder.bindAd(context)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == TYPE_PLACE) PlaceViewHolder(
      RowNearByPlacesBinding.inflate(
          LayoutInflater.from(context), parent, false)
    ) else AdViewHolder(
      ItemInlineBannerBinding.inflate(
          LayoutInflater.from(context), parent, false)
    )
  }

  /**
   * Declared inner so the click handler can reach the adapter's onItemClick.
   */
  inner class PlaceViewHolder(private val binding: RowNearByPlacesBinding) :
      RecyclerView.ViewHolder(binding.root) {
    fun bindItem(model: NearByPlacesModel) {
      binding.place.setImageResource(model.icon)
      binding.name.text = model.name

      binding.root.setSafeOnClickListener {
        // bindingAdapterPosition is read at click time, so it follows later inserts and removals,
        // but it is RecyclerView.NO_POSITION (-1) while the holder is detached from the adapter.
        onItemClick(bindingAdapterPosition)
      }
    }
  }

  inner class AdViewHolder(private val binding: ItemInlineBannerBinding) :
      RecyclerView.ViewHolder(binding.root) {

    fun bindAd(activity: Activity) {
      val adContainer = binding.adContainerView
      // A recycled ad holder keeps the banner it already shows, so rebinding it at another ad
      // position does not start a second load.
      if (adContainer.childCount > 0) return // Already loaded
      // The listener callbacks only log and do not change the list or the layout.
      CollapsibleBannerAdManager.loadInlineAdaptiveBannerAd(
        adContainer, activity, FirebaseUtils.inline_banner03,
        object : CollapsibleBannerAdManager.AdmobBannerAdListener {
          override fun onAdLoaded() {
            Log.d("InlineAd", "\u2705 Ad loaded in NearbyPlacesAdapter item")
          }

          override fun onAdFailed() {
            Log.d("InlineAd", "\u274c Ad failed to load in NearbyPlacesAdapter item")
          }

          override fun onShow() {

          }

        }
      )
    }
  }
}
