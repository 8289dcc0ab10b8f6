/*
 * Builds a Compose screen where the user taps a Mapbox map to pick a place, sees the address the
 * view model stores, and then moves on to a route view. The view model's uiState drives which
 * parts appear: the address card, the action button and a blocking loading dialog. Map taps, back
 * presses and the button all go through MapVModel. A banner ad sits above the content, and a
 * remembered flag hides it when loading fails, which also removes the matching 60 dp top padding.
 * The MapView is built once by an AndroidView factory, which also initializes the map and attaches
 * the click listener.
 */
@file:JvmName("LocationOnMapScreenComposeKt")
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.SelectionOnMap

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBackIos
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.DialogProperties

import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.CollapsibleBannerAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.IconOnMapSelection
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.gestures.addOnMapClickListener

// MARK: - Banner Ad Composable
@Composable
fun BannerAd(showBannerAd: Boolean, onAdFailed: () -> Unit) {
    // When the flag is false nothing is composed here, so the ad container leaves the composition
    // and no space is reserved.
    if (showBannerAd) {
        val context = LocalContext.current
        // Returns before drawing the gray box if the composition's context is not an Activity,
        // because loadSimpleBannerAd is handed an Activity.
        val activity = context as? Activity ?: return
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .background(Color.Gray),
            contentAlignment = Alignment.Center
        ) {
            // The factory builds the container view only once, while update runs after it.
            // Clearing the container in update stops a repeated update from stacking a second
            // banner on the first.
            AndroidView(
                modifier = Modifier.height(60.dp),
                factory = { context ->
                    RelativeLayout(context).apply {
                        // The container takes the full width and wraps its height, and the banner
                        // is centered inside the 60 dp box.
                        layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            addRule(RelativeLayout.CENTER_IN_PARENT)
                        }
                    }
                },
                update = { container ->
                    container.removeAllViews()
                    CollapsibleBannerAdManager.loadSimpleBannerAd(
                        container, activity, object :
                            CollapsibleBannerAdManager.AdmobBannerAdListener {
                            override fun onAdLoaded() {
                                // Banner loaded
                            }

                            // Reports the failure to the caller. On this screen the caller flips
                            // showBannerAd to false, which removes this box and the content's top
                            // padding.
                            override fun onAdFailed() {
                                onAdFailed.invoke()
                            }

                            override fun onShow() {

                            }
                        }
                    )
                }
            )
        }
    }
}

/**
 * The opt-in covers the AlertDialog overload that takes a free content lambda, which the loading
 * dialog below uses.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectLocationOnMapScreens(
    modifier: Modifier,
    viewModel: MapVModel,
    onNavigateToRoute: () -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // Each read of uiState.value happens during composition, so any change to the state recomposes
    // the parts that depend on it.
    val uiState = viewModel.uiState
    // createMapView fills this in with the MapView that the factory builds, and remember keeps the
    // holder across recompositions.
    val mapViewRef = remember { mutableStateOf<MapView?>(null) }
    // Starts true and is only set to false by dismissBannerAd after an ad failure.
    val showBannerAd = remember { mutableStateOf(true) }

    // The system back gesture and the toolbar arrow share one path, so both defer to the view
    // model's back logic.
    BackHandler {
        handleBackPressed(context, viewModel, onBack)
    }


    // Keyed on Unit, so the hint toast shows once when the screen enters composition and does not
    // repeat on recomposition.
    LaunchedEffect(Unit) {
        Toast.makeText(
            context,
            context.getString(R.string.tap_to_select_the_location),
            Toast.LENGTH_LONG
        ).show()
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // BannerAd is drawn at the top of the Box, and the Column below is pushed down by the same
        // 60 dp so the two never overlap.
        BannerAd(showBannerAd.value, onAdFailed = { dismissBannerAd(showBannerAd) })
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = if (showBannerAd.value) 60.dp else 0.dp)
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .background(Color.White)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                IconButton(
                    onClick = { handleBackPressed(context, viewModel, onBack) }
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBackIos,
                        contentDescription = "Back",
                        tint = Color.Black,
                        modifier = Modifier.size(20.dp)
                    )
                }
                Text(
                    text = context.getString(R.string.mapselection),
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(Alignment.CenterVertically),
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            }
            // The factory runs once, so the map keeps its camera and listeners across
            // recompositions. Weight 1f lets the map take whatever height the toolbar and bottom
            // panel leave.
            AndroidView(
                factory = { ctx -> createMapView(viewModel, context, mapViewRef, ctx) },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
            // Bottom UI
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The card shows uiState.selectedAddress only while showAddressCard is true. Both
                // values come from the view model.
                if (uiState.value.showAddressCard) {
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 20.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = CardDefaults.cardColors(containerColor = Color(0xFFF1EFEF))
                    ) {
                        Text(
                            text = uiState.value.selectedAddress,
                            modifier = Modifier.padding(12.dp),
                            color = Color.Unspecified,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                // The button exists only while showButton is true, so the user cannot continue
                // until the view model allows it.
                if (uiState.value.showButton) {
                    Button(
                        onClick = { onSaveLocationClicked(context, viewModel, onNavigateToRoute) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(R.color.activecolor)
                        )
                    ) {
                        Text(
                            text = context.getString(R.string.view_the_route_map),
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
            }
            // Loading Dialog
            if (uiState.value.isLoading) {
                // The empty onDismissRequest and the disabled back and outside-tap dismissal mean
                // the user cannot close the dialog. It leaves only when isLoading turns false.
                AlertDialog(
                    onDismissRequest = { },
                    modifier = Modifier.background(
                        Color.Transparent, RoundedCornerShape(8.dp)
                    ),
                    properties = DialogProperties(
                        dismissOnBackPress = false,
                        dismissOnClickOutside = false
                    )
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(20.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CircularProgressIndicator(
                            color = Color.Blue,
                            modifier = Modifier.size(30.dp)
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = context.getString(R.string.loading_address),
                            color = Color.White,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}


/**
 * The assignment inside run yields Unit, which is returned as Any. Callers use this only for its
 * effect on the flag.
 */
fun dismissBannerAd(showBannerAd: MutableState<Boolean>): Any = run {
    showBannerAd.value = false
}

fun handleBackPressed(
    context: Context,
    viewModel: MapVModel,
    onBack: () -> Unit
): Any = run {
    // Passes onBack to the view model, so whether and when the screen actually closes is decided
    // there.
    viewModel.onBackPressed(context, onBack)
}

fun onSaveLocationClicked(
    context: Context,
    viewModel: MapVModel,
    onNavigateToRoute: () -> Unit
): Any = run {
    // The analytics event is logged before the view model handles the save, so it is recorded even
    // if saving does not navigate.
    FirebaseEventHelper.logEvent(context, "Select_On_Map_View_Route_Clicked")
    viewModel.onSaveLocation(context, onNavigateToRoute)
}

private fun createMapView(
    viewModel: MapVModel,
    context: Context,
    mapViewRef: MutableState<MapView?>,
    ctx: Context
): MapView {
    // Because of also, the MapView is returned after all setup steps have run on it.
    return MapView(ctx).also { mapView ->
        mapViewRef.value = mapView
        // The map is initialized through the view model before the click listener is attached.
        viewModel.initializeMap(mapView, context)
        // One IconOnMapSelection is made per MapView and reused for every tap.
        val iconOnMapSelection = IconOnMapSelection(mapView, context)
        mapView.mapboxMap.addOnMapClickListener { point ->
            viewModel.onMapClick(point, context, mapView, iconOnMapSelection)
            // Returning true marks the click as consumed, so later map click listeners are not
            // called for it.
            true
        }
    }
}
