/*
 * Lists famous places with images and names, placing an inline banner ad row wherever the shared
 * items list holds a non-PlacesModel object. Row type is decided per position from the item's
 * runtime class, and it drives both inflation and binding. Tapping a place row reports its adapter
 * position through the onItemClick callback. Ad holders load one banner and keep it across
 * recycling.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.Adapters

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.CollapsibleBannerAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.AppModels.PlacesModel
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.FamousPlacesRowLayoutBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ItemInlineBannerBinding
import java.util.ArrayList

class FamousPlaceAdapter(
    private val context: Activity,
    private val items: MutableList<Any>,
    private val onItemClick: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_PLACE = 0
        const val TYPE_AD = 1
    }

    override fun getItemCount(): Int = items.size

    /**
     * Every object that is not a PlacesModel is drawn as an ad, so placeholders of any class work
     * as ad slots.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is PlacesModel -> TYPE_PLACE
            else -> TYPE_AD
        }
    }

    /**
     * The cast relies on PlaceViewHolder being created only for positions that getItemViewType
     * classed as TYPE_PLACE.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PlaceViewHolder) {
            val model = items[position] as PlacesModel
            holder.bindItem(model)
        } else if (holder is AdViewHolder) {
            holder.bindAd(context)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return if (viewType == TYPE_PLACE) {
            val binding =
                FamousPlacesRowLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
            PlaceViewHolder(binding)
        } else {
            val binding = ItemInlineBannerBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            AdViewHolder(binding)
        }
    }

    inner class PlaceViewHolder(private val binding: FamousPlacesRowLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Glide takes placeImageName as its load source and ties the request to the Activity's
         * lifecycle.
         */
        fun bindItem(model: PlacesModel) {
            Glide.with(context)
                .load(model.placeImageName)
                .into(binding.placeImage)
            binding.tvPlaceName.text = model.placeName

            // The position is read when the click happens rather than when the row is bound, so it
            // reflects later inserts or moves. It indexes the mixed items list, ad rows included,
            // so the callback must look it up in that same list.
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                onItemClick(position)
            }
        }

    }

    inner class AdViewHolder(private val binding: ItemInlineBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A container that already has a child means this recycled holder has loaded a banner
         * before, so no new request is made.
         */
        fun bindAd(activity: Activity) {
            val adContainer = binding.adContainerView
            // ✅ Only load if not already loaded
            if (adContainer.childCount > 0) return
            // This list uses inline_banner02, while the daily weather list uses inline_banner01.
            // The callbacks only log, so a failed load leaves the row empty until the next bind
            // tries again.
            CollapsibleBannerAdManager.loadInlineAdaptiveBannerAd(
                adContainer,
                activity,
                FirebaseUtils.inline_banner02,
                object : CollapsibleBannerAdManager.AdmobBannerAdListener {
                    override fun onAdLoaded() {
                        Log.d("InlineAd", "✅ Ad loaded in RecyclerView item")
                    }

                    override fun onAdFailed() {
                        Log.d("InlineAd", "❌ Ad failed to load in RecyclerView item")
                    }

                    override fun onShow() {}
                })
        }
    }
}
