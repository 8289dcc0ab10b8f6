package com.dratara.voice.navigation.maps.live.gps.navigation.services

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants

/**
 * The home-screen widget that WidgetScreen asks the launcher to pin. It shows the city of the last
 * location fix, as the dashboard stored it in Constants.cityNameforWidget.
 */
class WidgetReceiver : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val views = RemoteViews(context.packageName, R.layout.widget_design_layout)
        views.setTextViewText(R.id.widget_current_location, Constants.cityNameforWidget)
        appWidgetManager.updateAppWidget(appWidgetIds, views)
    }
}
