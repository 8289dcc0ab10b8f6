/*
 * Lays out the map screen in Compose and routes its events to MapViewModel. The MapView and the
 * layers ImageView are handed to the view model through bindMapView and bindAnchorView. The back
 * arrow and the layers button call handleBackClick and handleLayersClick with a context. The box
 * holding the map takes all the height left between the top bar with its banner and the
 * collapsible bottom ad. Over the map, the layers button is pinned to the top right and the bottom
 * sections to the bottom centre.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.MapActivityCompose

import android.content.Context
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.clickWithDebounce
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.BannerAdAdmob
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.BottomSections
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.CoolapsibleBottomAdAdmob
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.LottieTopRightAnimations
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.MapboxMapview
import com.mapbox.maps.MapView

/**
 * The map home: a top bar with back, the title and the premium animation, the banner, the traffic
 * map with the layers button over it, the search bar with its voice button, and the bottom banner.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MapboxScreen(modifier: Modifier = Modifier, viewModel: MapViewModel) {
    // The composition's context goes to handleBackClick. The layers button instead uses the
    // context its ImageView was created with.
    val context = LocalContext.current

    // The white background fills the whole screen, behind the bars and around the map.
    Column(modifier = modifier.fillMaxSize().background(Color.White)) {
        TopAppBar(
            title = { Text(stringResource(R.string.navigation)) },
            navigationIcon = {
                IconButton(onClick = { handleBackClick(context, viewModel) }) {
                    Icon(
                        painter = painterResource(R.drawable.ic_back_arrow),
                        contentDescription = "Back",
                        modifier = Modifier.size(24.dp),
                        tint = Color.Black
                    )
                }
            },
            actions = { LottieTopRightAnimations() },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
        )
        BannerAdAdmob()
        // weight(1f) gives this box all the height the top bar, the banner and the bottom ad leave
        // over.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // Each MapView the map composable supplies is passed to setMapView, so the view model
            // holds the view this screen shows.
            MapboxMapview(modifier = Modifier.fillMaxSize()) { mapView -> bindMapView(viewModel, mapView) }
            // Aligned to the top end of the map box with 16 dp of padding. The update lambda below
            // runs after the factory and again on recomposition, so setAnchorView always receives
            // the button now shown.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp)
            ) {
                // The layers button is the anchor of the style menu: a 50 dp white circle.
                AndroidView(
                    factory = { createNavigationButton(it, viewModel) },
                    modifier = Modifier
                        .size(50.dp)
                        .clip(CircleShape)
                        .background(Color.White),
                    update = { view -> bindAnchorView(viewModel, view) }
                )
            }
            // Aligned to the bottom centre of the map box, so the bottom sections sit over the map
            // rather than below it.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 16.dp),
                verticalArrangement = Arrangement.Bottom
            ) {
                BottomSections()
            }
        }
        // Placed outside the weighted box, so the ad always stays below the map instead of
        // covering it.
        CoolapsibleBottomAdAdmob()
    }
}

// The named forms the Java bridges call; Function callbacks get the lambda's Unit back.
fun handleBackClick(context: Context, viewModel: MapViewModel): Any = viewModel.onBackClick(context)

/**
 * Reached only through the debounced click of the layers button, with that button's context.
 */
fun handleLayersClick(context: Context, viewModel: MapViewModel): Any = viewModel.showLayerPopupMenu(context)

/**
 * Each callback's result is returned as Any, in the same form as the other bridges.
 */
fun bindMapView(viewModel: MapViewModel, mapView: MapView): Any = viewModel.setMapView(mapView)

fun bindAnchorView(viewModel: MapViewModel, view: ImageView): Any = viewModel.setAnchorView(view)

/** The layers button: the layers image filling the view; a click opens the style menu. */
fun createNavigationButton(context: Context, viewModel: MapViewModel): ImageView =
    ImageView(context).apply {
        // The image resource is set once, when the factory creates the view.
        setImageResource(R.drawable.layersbtn)
        // CENTER_CROP fills the 50 dp circle and crops the edges rather than leaving gaps.
        scaleType = ImageView.ScaleType.CENTER_CROP
        // With the default of 800 ms, a tap within 800 ms of the last accepted one is dropped.
        // This stops the style menu from opening twice.
        clickWithDebounce { handleLayersClick(context, viewModel) }
    }
