/*
 * Shows a list of languages, each row with a name, a rounded image loaded through the given Glide
 * RequestManager, and a check control whose state mirrors the item's isLanguageSelected flag.
 * Selection lives in the shared list: a click on the control clears the first other item that is
 * flagged, flags the tapped item, and calls the ItemClickListener only if the control ended up
 * checked. A tap anywhere on the row is routed to that same handler.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.Adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dratara.voice.navigation.maps.live.gps.navigation.AppModels.LanguageDataClass
import com.dratara.voice.navigation.maps.live.gps.navigation.Interface.ItemClickListener
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ItemViewLanguagesBinding

class LanguageAdapter(
    private val requestManager: RequestManager, private var list: ArrayList<LanguageDataClass>, private val itemClickListener: ItemClickListener
) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {
    private val TAG = "LanguageAdapter"
    class ViewHolder(val binding: ItemViewLanguagesBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemViewLanguagesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Reads straight from the backing list, so an index outside 0 until itemCount throws.
     */
    fun getItem(position: Int): LanguageDataClass {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        val binding = holder.binding

        binding.tvLanguage.text = item.language

        // A new options object is built on every bind; the radius passed to RoundedCorners is in
        // pixels.
        val options = RequestOptions().transforms(RoundedCorners(15))

        requestManager.load(item.image).apply(options)
            .into(binding.ivLanguage)

        binding.isLanguageSelected.isChecked = item.isLanguageSelected

        binding.isLanguageSelected.setOnClickListener {
            // indexOfFirst gives -1 when nothing is flagged, and only the first flagged entry is
            // cleared.
            var checkedPosition =
                list.indexOfFirst { languageDataClass -> languageDataClass.isLanguageSelected }
            // Skipping the tapped position keeps a re-tap of the current selection from clearing
            // its own flag.
            if (checkedPosition != -1 && checkedPosition != position) {
                list[checkedPosition].isLanguageSelected = false
                notifyItemChanged(checkedPosition)
            }
            // The flag is set in both branches below, so the data stays selected even when the
            // listener is not called.
            item.isLanguageSelected = true
            if (binding.isLanguageSelected.isChecked){
                Log.d(TAG, "onImageClick() called")
                itemClickListener.onCLick(position)
            }
            else{
                // Re-checking here means a second tap cannot leave the selected row unchecked.
                binding.isLanguageSelected.isChecked = true
                Log.d(TAG, "onClick() called")
            }
        }
        binding.parent.setOnClickListener {
            // performClick runs the control's own listener, so row taps and control taps follow
            // one path.
            binding.isLanguageSelected.performClick()
        }
    }
}
