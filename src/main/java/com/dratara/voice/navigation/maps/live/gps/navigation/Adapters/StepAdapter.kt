/*
 * Renders turn-by-turn StepInstruction rows. Each row shows the step's announcement, followed by
 * "for" and the formatted distance when the distance is positive, plus an arrow icon picked from
 * the maneuver modifier. The distance unit is fixed when the adapter is built, and the list is
 * only read.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ItemStepInstructionBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.StepInstruction
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.UserDefault

class StepAdapter(
    private val list: List<StepInstruction>,
    private val distanceUnit: String
) : RecyclerView.Adapter<StepAdapter.StepViewHolder>() {

    inner class StepViewHolder(val binding: ItemStepInstructionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        val binding = ItemStepInstructionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StepViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        val item = list[position]

        // Only the exact, case-sensitive string "Miles" selects miles. Any other value, including
        // "kilometers", formats as kilometres.
        val formattedDistance = when (distanceUnit) {
            "Kilometers" -> UserDefault.formatKilometers(item.distance)
            "Miles" -> UserDefault.formatMiles(item.distance)
            else -> UserDefault.formatKilometers(item.distance)
        }

        // A distance of zero or less drops the suffix. For example, distance 0 with announcement
        // "Arrive" shows just "Arrive".
        val instructionText = if (item.distance > 0) {
            "${item.announcement} for $formattedDistance"
        } else {
            item.announcement
        }

        holder.binding.tvInstruction.text = instructionText
        // A null modifier becomes an empty string, which falls to the straight icon.
        holder.binding.imgDirection.setImageResource(getDrawableForModifier(item.modifier ?: ""))
    }

    private fun getDrawableForModifier(modifier: String): Int {
        // The modifier is lowercased first, so "Sharp Left" matches "sharp left". Any text not
        // listed, including the empty string, gets the straight arrow.
        return when (modifier.lowercase()) {
            "left" -> R.drawable.left_black
            "right" -> R.drawable.right_black
            "sharp left" -> R.drawable.sharp_left_black
            "sharp right" -> R.drawable.sharp_right_black
            "slight left" -> R.drawable.slight_left_black
            "slight right" -> R.drawable.slight_right
            "uturn" -> R.drawable.baseline_u_turn_right_24
            "straight" -> R.drawable.straight_black
            else -> R.drawable.straight_black
        }
    }
}
