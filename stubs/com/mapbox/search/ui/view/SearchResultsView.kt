// Stand-in for the Mapbox Search UI's SearchResultsView, CommonSearchViewConfiguration and DistanceUnitType.
package com.mapbox.search.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mapbox.search.record.HistoryRecord
import com.mapbox.search.result.SearchSuggestion
import java.util.Locale

enum class DistanceUnitType { METRIC, IMPERIAL }

class CommonSearchViewConfiguration(val distanceUnitType: DistanceUnitType = DistanceUnitType.METRIC)

/**
 * The list under a search field: recent searches, or the suggestions of the last query (name, then
 * address and distance), or a message. A SearchEngineUiAdapter fills it and hears its clicks.
 */
class SearchResultsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    class Configuration(val commonConfiguration: CommonSearchViewConfiguration)

    /** One line of the list. */
    internal sealed class Item {
        class History(val record: HistoryRecord) : Item()
        class Suggestion(val suggestion: SearchSuggestion) : Item()
        class Message(val text: String) : Item()
    }

    private var configuration = Configuration(CommonSearchViewConfiguration())
    private val rows = Rows()

    /** Told which line was tapped (message lines are not clickable). */
    internal var onItemClick: ((Item) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = rows
    }

    fun initialize(configuration: Configuration) {
        this.configuration = configuration
        rows.notifyDataSetChanged()
    }

    internal fun show(items: List<Item>) {
        rows.items = items
        rows.notifyDataSetChanged()
    }

    /** "850 m" / "1.2 km", or "500 ft" / "3.4 mi" with imperial units. */
    private fun formatDistance(meters: Double): String =
        when (configuration.commonConfiguration.distanceUnitType) {
            DistanceUnitType.METRIC ->
                if (meters < 1000) String.format(Locale.getDefault(), "%d m", meters.toInt())
                else String.format(Locale.getDefault(), "%.1f km", meters / 1000)
            DistanceUnitType.IMPERIAL -> {
                val miles = meters / 1609.344
                if (miles < 0.1) String.format(Locale.getDefault(), "%d ft", (meters / 0.3048).toInt())
                else String.format(Locale.getDefault(), "%.1f mi", miles)
            }
        }

    private class RowHolder(val row: LinearLayout, val title: TextView, val subtitle: TextView) : RecyclerView.ViewHolder(row)

    private inner class Rows : RecyclerView.Adapter<RowHolder>() {
        var items: List<Item> = emptyList()

        override fun getItemCount(): Int = items.size

        /**
         * Each row is built in code from two plain TextViews in a vertical LinearLayout, with no
         * icons or theme styling, unlike the SDK's own result item layouts.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
            val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
            val title = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f) }
            val subtitle = TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                setTextColor(Color.GRAY)
            }
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                setPadding(pad, pad, pad, pad)
                addView(title)
                addView(subtitle)
            }
            return RowHolder(row, title, subtitle)
        }

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val item = items[position]
            val (title, subtitle) = when (item) {
                is Item.History -> item.record.name to item.record.address?.formattedAddress()
                is Item.Suggestion -> item.suggestion.name to listOfNotNull(
                    item.suggestion.address?.formattedAddress()?.takeIf { it != item.suggestion.name },
                    item.suggestion.distanceMeters?.let(::formatDistance),
                ).joinToString(" · ")
                is Item.Message -> item.text to null
            }
            holder.title.text = title
            holder.subtitle.text = subtitle
            holder.subtitle.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (item is Item.Message) {
                holder.row.setOnClickListener(null)
                holder.row.isClickable = false
            } else {
                holder.row.setOnClickListener { onItemClick?.invoke(item) }
            }
        }
    }
}
