/*
 * Composable pieces for a navigation home screen: two collapsible AdMob banner slots, a search bar
 * with a voice button, a circular image button, a premium Lottie badge and a Mapbox map. When the
 * map style loads, the camera flies to the coordinates held in SharedPrefManager and a marker is
 * dropped there. getCurrentLocations then checks GPS and either geocodes the stored point and
 * moves again, or asks gpsUtils to enable GPS. The location helpers read SharedPrefManager afresh
 * on each call instead of passing coordinates along, so a location must be stored before they run.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.location.Geocoder
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.CollapsibleBannerAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.getAddress
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.services.GpsTrackerforAltimeter as GpsTracker
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions.PremiumActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.GpsUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.SharedPrefManager
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.setSafeOnClickListener
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import java.util.Locale

/**
 * Assigned, its launcher registered, by MapActivity.onCreate before the activity starts; each
 * MapActivity replaces the previous instance. showsDialog reads it.
 */
lateinit var gpsUtils: GpsUtils

/**
 * Shows a 50dp collapsible banner in a native RelativeLayout that CollapsibleBannerAdManager
 * fills. Nothing is loaded when LocalContext is not an Activity. If loading fails, the whole slot
 * is dropped from the layout rather than left as empty space.
 */
@Composable
fun BannerAdAdmob() {
    val context = LocalContext.current
    // Starts true so the container is laid out before any ad arrives. Only onAdFailed changes it,
    // and nothing sets it back to true while this composable stays composed.
    val bannerVisible = remember { mutableStateOf(true) }
    // Remembered so that the view handed to the ad manager and the view AndroidView attaches are
    // the same instance across recompositions.
    val relativeLayout = remember { RelativeLayout(context) }

    // Load collapsible ad when BannerAdAdmob is composed
    LaunchedEffect(Unit) {
        (context as? Activity)?.let { activity ->
            CollapsibleBannerAdManager.loadCollapsibleBannerAd(
                relativeLayout,
                activity,
                object : CollapsibleBannerAdManager.AdmobBannerAdListener {
                    override fun onAdLoaded() {
                    }

                    override fun onAdFailed() {
                        // Called when the ad fails to load
                        // Hide the ad container if ad fails to load
                        Log.d("bannerVisible", "onAdFailed called ")
                        bannerVisible.value = false
                    }
                    override fun onShow() {

                    }

                }
            )
        }
    }

    // Reading the state here subscribes this composable to the failure callback. A false value
    // skips the Box entirely, so no height is reserved.
    if (bannerVisible.value) {
        Log.d("bannerVisible", "BannerAdAdmob: ${bannerVisible.value} ")
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 50.dp), // minimum height for the ad view
            contentAlignment = Alignment.TopStart
        ) {
            // The factory returns the remembered layout unchanged, so the view the LaunchedEffect
            // loaded the ad into is the one displayed. The context the factory receives is
            // ignored.
            AndroidView(
                factory = { passThroughBannerLayout(relativeLayout, it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
            )
        }
    }
}

// The named forms the Java bridges call; Function callbacks get the lambda's Unit back.
fun passThroughBannerLayout(relativeLayout: RelativeLayout, context: Context): RelativeLayout = relativeLayout

/**
 * Bottom panel holding the search bar. Tapping the bar body opens the search screen, and tapping
 * the trailing voice icon opens it with a speech extra. The bar background is loaded through Coil
 * with an SVG decoder, while both icons use painterResource.
 */
@Composable
fun BottomSections(modifier: Modifier = Modifier) {
    val context = LocalContext.current

    // Build image requests
    val searchLocationEditText = rememberAsyncImagePainter(
        model = ImageRequest.Builder(context)
            .data(R.drawable.edit_text_back)
            .decoderFactory(SvgDecoder.Factory())
            .build()
    )

    // Main column with fillMaxWidth
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The two callbacks are wired to separate clickables inside the bar, so the body and the
        // voice icon are distinct tap targets.
        TextWithDrawableBackgroundAndTrailingImages(
            text = stringResource(R.string.search),
            painter = painterResource(R.drawable.ic_search),
            backgroundDrawable = searchLocationEditText,
            trailingImage = painterResource(R.drawable.voiceicon),
            onTrailingImageClick = { openVoiceSearch(context) },
            onClick = { openSearch(context) }
        )
    }
}

/**
 * Logs the voice click event, then launches SearchLocationScreen with the "query" extra set to
 * "startSpeechRecognition". The run block's value, and so the Any result, is the Unit from
 * startActivity.
 */
fun openVoiceSearch(context: Context): Any = run {
                // Open voice search
                FirebaseEventHelper.logEvent(context, "Navigation_Activity_Voice_Click")
                val intent = Intent(context, SearchLocationScreen::class.java).apply {
                    putExtra("query", "startSpeechRecognition")
                }
                context.startActivity(intent)
}

/**
 * Same launch as openVoiceSearch, with its own analytics event name and no "query" extra on the
 * intent.
 */
fun openSearch(context: Context): Any = run {
                // Open search screen
                FirebaseEventHelper.logEvent(context, "Navigation_Activity_Search_Click")
                val intent = Intent(context, SearchLocationScreen::class.java)
                context.startActivity(intent)
}

/**
 * Same as BannerAdAdmob with a 60dp slot and no logging. It uses the same remembered
 * RelativeLayout, the same load on first composition, and the same removal of the slot when
 * onAdFailed fires.
 */
@Composable
fun CoolapsibleBottomAdAdmob() {
    val context = LocalContext.current
    val bannerVisible = remember { mutableStateOf(true) }
    val relativeLayout = remember { RelativeLayout(context) }

    // Load collapsible ad when CoolapsibleBottomAdAdmob is composed
    LaunchedEffect(Unit) {
        (context as? Activity)?.let { activity ->
            CollapsibleBannerAdManager.loadCollapsibleBannerAd(
                relativeLayout,
                activity,
                object : CollapsibleBannerAdManager.AdmobBannerAdListener {
                    override fun onAdLoaded() {
                    }

                    override fun onAdFailed() {
                        // Called when the ad fails to load
                        bannerVisible.value = false
                    }
                    override fun onShow() {

                    }

                }
            )
        }
    }

    if (bannerVisible.value) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 60.dp), // minimum height for the ad view
            contentAlignment = Alignment.TopStart
        ) {
            AndroidView(
                factory = { passThroughCoolapsibleLayout(relativeLayout, it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
            )
        }
    }
}

/**
 * Returns the layout it is given and ignores context, so AndroidView attaches the ad-filled view
 * instead of creating a new one.
 */
fun passThroughCoolapsibleLayout(relativeLayout: RelativeLayout, context: Context): RelativeLayout = relativeLayout

/**
 * Circular 50dp button backed by a classic ImageView rather than a Compose Image. onViewReady
 * receives the ImageView once, at creation, after the image, scale type and click listener are
 * set, so callers can keep a reference or style it further.
 */
@Composable
fun ImageViewFromDrawables(
    drawableRes: Int,
    onViewReady: (ImageView) -> Unit = {}, // callback to give you access to XML ImageView
    onClick: () -> Unit
) {
    // Size, circular clip and white fill are set as modifiers on the AndroidView, not on the
    // ImageView.
    val modifier = Modifier
        .size(50.dp)
        .clip(CircleShape)
        .background(Color.White)
    AndroidView(
        factory = { context ->
            ImageView(context).apply {
                setImageResource(drawableRes)
                // CENTER_CROP scales the image uniformly to cover the whole square and crops the
                // overflow instead of letterboxing.
                scaleType = ImageView.ScaleType.CENTER_CROP

                // Handle clicks directly on the underlying View
                setSafeOnClickListener { invokeOnClick(onClick, it) }

                // The factory runs only when the view is created, so drawableRes, onClick and
                // onViewReady are the values from the first composition. Later changes to them are
                // not applied to this ImageView.
                onViewReady(this)
            }
        },
        modifier = modifier
    )

}

// The click of the image button: it runs the callback the button was handed.
fun invokeOnClick(onClick: () -> Unit, view: View): Any = run {
                    Log.d("MapViewModel", "ImageViewFromDrawable: ")
                    // Invoked from the listener installed by setSafeOnClickListener. The view
                    // argument is unused, and the Any result is the lambda's Unit.
                    onClick()
}


/**
 * Premium badge: an 80dp Lottie animation from R.raw.premiumlottie that opens PremiumActivity on
 * tap.
 */
@Composable
fun LottieTopRightAnimations() {
    val context = LocalContext.current
    val comingsoonText = stringResource(R.string.comingsoon)

    // Lottie animation
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.premiumlottie))
    // With isPlaying false the animated state does not advance, so the badge shows a still frame.
    // The iterations setting matters only if playback is ever turned on.
    val progress = animateLottieCompositionAsState(
        composition,
        isPlaying = false,   // <-- don't auto play
        iterations = LottieConstants.IterateForever
    )

    LottieAnimation(
        composition = composition,
        progress = { readAnimationState(progress) },
        modifier = Modifier
            .width(80.dp)
            .height(80.dp)
            .clickable { openPremium(context) }
    )
}

/**
 * Launches PremiumActivity with the "openfromMain" extra set to true. The block's value, and so
 * the Any result, is Unit.
 */
fun openPremium(context: Context): Any = run {
                val intent = Intent(context, PremiumActivity::class.java)
                intent.putExtra("openfromMain", true) // Custom flag
                context.startActivity(intent)
}

/**
 * Passed as a lambda so that progress.value is read when Lottie draws rather than during
 * composition. This keeps animation frames from recomposing LottieTopRightAnimations.
 */
fun readAnimationState(progress: LottieAnimationState): Float = progress.value


/**
 * Hosts a Mapbox MapView through AndroidView. onMapViewReady receives the view synchronously
 * inside the factory, before the style starts loading. When the traffic style finishes loading,
 * handleMapStyleLoaded centres the map and marks it.
 */
@Composable
fun MapboxMapview(
    modifier: Modifier = Modifier,
    onMapViewReady: (MapView) -> Unit
) {

    val context = LocalContext.current
    // Null when LocalContext is not itself an Activity. In that case showsDialog only logs, and no
    // GPS prompt appears.
    val activity = context as? Activity

    AndroidView(
        modifier = modifier,
        factory = { ctx ->
            MapView(ctx).also { mapView ->
                onMapViewReady(mapView)

                // Load Mapbox traffic style
                mapView.getMapboxMap()
                    .loadStyleUri("mapbox://styles/mapbox/traffic-day-v2") { style -> handleMapStyleLoaded(context, mapView, activity, style) }
            }
        }
    )
}

/**
 * Runs after the style loads. It first flies to the stored coordinates, so the stored point is
 * shown before GPS is checked. getCurrentLocations may then move the camera again. The loaded
 * style parameter is not used.
 */
fun handleMapStyleLoaded(context: Context, mapView: MapView, activity: Activity?, style: Style) {
                        // Move camera to current location
                        moveToCurrentLocations(context, mapView)
                        // Every further moveToCurrentLocations call on these paths adds a marker
                        // through its own new annotation manager.
                        getCurrentLocations(context, activity, mapView)
}

/**
 * Search-style bar, 48dp tall: a weighted box with a cropped background, an optional leading icon
 * and the text, followed by a 40dp trailing image with its own click. On a 360dp-wide row, 32dp of
 * padding, the 8dp spacer and the 40dp image leave the box 280dp wide.
 */
@Composable
fun TextWithDrawableBackgroundAndTrailingImages(
    text: String,
    painter: Painter? = null, // optional leading icon
    backgroundDrawable: Painter,
    trailingImage: Painter,
    onTrailingImageClick: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier // <-- accepts modifier
) {
    Row(
        modifier = modifier // <-- applies external modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Background + text + optional icon
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .clickable { onDialogConfirmed(onClick) }
        ) {
            // Background image
            Image(
                painter = backgroundDrawable,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop
            )

            // The inner row has its own 16dp padding, so the text starts 16dp into the background.
            // When painter is given, the text starts after the 30dp icon and the 8dp spacer
            // instead.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                if (painter != null) {
                    // Color.Unspecified keeps the icon's own colours. Without it, Icon tints with
                    // the current content colour.
                    androidx.compose.material3.Icon(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.size(30.dp),
                        tint = Color.Unspecified
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
                Text(
                    text = text,
                    color = Color.Black,
                    fontSize = 16.sp
                )
            }
        }

        // Spacer before trailing image
        Spacer(modifier = Modifier.width(8.dp))

        // Trailing image (separate click)
        Image(
            painter = trailingImage,
            contentDescription = "Trailing Image",
            modifier = Modifier
                .size(40.dp)
                .clickable { onDialogDismissed(onTrailingImageClick) }
        )
    }
}

// The clicks of the two bars: each runs the callback the bar was handed.
fun onDialogConfirmed(onClick: () -> Unit): Any = onClick()

/**
 * The trailing image's clickable is a sibling of the box's clickable, so taps on the image never
 * reach the bar's onClick.
 */
fun onDialogDismissed(onTrailingImageClick: () -> Unit): Any = onTrailingImageClick()

/**
 * Single-target variant with no trailing image. Because padding comes before clickable in the
 * chain, the click area is the 48dp box inside the 16dp side padding. The 20dp icon is drawn as an
 * untinted Image.
 */
@Composable
fun TextWithIconAndDrawableBackgrounds(
    text: String,
    icon: Painter,
    onClick: () -> Unit,
    backgroundDrawable: Painter
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(48.dp)
            .clickable { onDialogCancelled(onClick) }
    ) {
        // Background image
        Image(
            painter = backgroundDrawable,
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = text,
                color = Color.Black,
                fontSize = 16.sp,
            )
        }
    }
}

/**
 * Runs this box's click callback and returns the lambda's Unit as Any.
 */
fun onDialogCancelled(onClick: () -> Unit): Any = onClick()


/**
 * Places a marker at the stored coordinates. Each call creates a new point annotation manager on
 * the map and adds one annotation through it. Any exception is printed and logged and is not
 * rethrown to the caller.
 */
fun addLocationMarkers(context: Context, mapView: MapView) {
    try {
        val lat = SharedPrefManager(context).latitude
        val lng = SharedPrefManager(context).longitude

        val annotationManager = mapView.annotations.createPointAnnotationManager()

        // Convert vector drawable to bitmap
        val bitmap = getBitmapFromVectorDrawable(context, R.drawable.ic_marker)
        // A null bitmap means the drawable could not be obtained. In that case no annotation is
        // created and only an error is logged.
        if (bitmap != null) {
            // Point.fromLngLat takes longitude first, so lng is passed before lat here and in the
            // camera centre.
            val pointAnnotationOptions = com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions()
                .withPoint(com.mapbox.geojson.Point.fromLngLat(lng, lat))
                .withIconImage(bitmap)

            annotationManager.create(pointAnnotationOptions)
        } else {
            Log.e("MapView", "Bitmap for location marker is null (vector conversion failed)")
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Log.e("MapView", "Error adding location marker: ${e.message}")
    }
}

/**
 * Renders a drawable, vector included, into a bitmap for the annotation icon. A side whose
 * intrinsic size is -1 or 0 falls back to 64 pixels. For example, a drawable reporting -1 by 24
 * becomes a 64x24 bitmap.
 */
private fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap? {
    // Returns null when ContextCompat yields no drawable, which addLocationMarkers turns into a
    // logged error.
    val drawable: Drawable = ContextCompat.getDrawable(context, drawableId) ?: return null

    val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 64
    val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 64

    // ARGB_8888 keeps the transparent pixels around the marker shape.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    // A drawable's bounds start empty and it draws nothing until they are set, so it is stretched
    // here to fill the whole bitmap.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)

    return bitmap
}

/**
 * Checks GPS through GpsTrackerforAltimeter, imported here as GpsTracker. If it can get a
 * location, the geocoder extension is called with the stored coordinates, and its callback moves
 * the camera. Otherwise showsDialog asks for GPS. The resolved address reaches the callback but is
 * not used.
 */
fun getCurrentLocations(context: Context, activity: Activity?, mapView: MapView) {
    // A new tracker is built on every call, including each retry that comes back from showsDialog.
    val checkgps = GpsTracker(context, activity)
    Log.d("composeablemsn", "Get Location Enter")
    if (checkgps.canGetLocation()) {
        Geocoder(
            context,
            Locale.getDefault()
        ).getAddress(
            SharedPrefManager(context).latitude,
            SharedPrefManager(context).longitude
        ) { address ->
            Log.d(
                "composeablemsn",
                "Handel Result Address: ${SharedPrefManager(context).longitude},${
                    SharedPrefManager(context).latitude
                }"
            )
            // Goes through handleAddressResult so that an exception from the camera move is caught
            // and printed inside the geocoder callback instead of propagating out of it.
            handleAddressResult(context, mapView)
        }
    } else {
        // Reached when the tracker reports it cannot get a location. showsDialog may call back
        // into getCurrentLocations after GPS is enabled.
        showsDialog(context, activity, mapView)
    }
}

/**
 * Catch-all wrapper around moveToCurrentLocations, called only from the geocoder callback.
 */
private fun handleAddressResult(context: Context, view: MapView) {
    try {
        moveToCurrentLocations(context, view)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Flies the camera to the stored coordinates at zoom 16 over 2000 ms, then adds a marker there.
 * The marker is added right after the flight starts, without waiting for it to finish. Coordinates
 * come from SharedPrefManager, not from parameters.
 */
fun moveToCurrentLocations(
    context: Context,
    mapView: MapView
) {
    // Move camera to current location
    val mapboxMap = mapView.getMapboxMap()

    val cameraOptions = com.mapbox.maps.CameraOptions.Builder()
        .center(
            com.mapbox.geojson.Point.fromLngLat(
                SharedPrefManager(context).longitude,
                SharedPrefManager(context).latitude
            )
        )
        .zoom(16.0)
        .build()

    // The duration is in milliseconds.
    val animationOptions = com.mapbox.maps.plugin.animation.MapAnimationOptions.Builder()
        .duration(2000L)
        .build()

    com.mapbox.maps.plugin.animation.CameraAnimationsUtils.flyTo(
        mapboxMap,
        cameraOptions,
        animationOptions
    )

    addLocationMarkers(context, mapView)

}

/**
 * Prompts for GPS only when the activity is an AppCompatActivity. The top-level gpsUtils must
 * already be assigned, otherwise Kotlin throws UninitializedPropertyAccessException. The first
 * callback passed to enableGps retries the lookup or moves the camera, and the second finishes the
 * screen.
 */
private fun showsDialog(
    context: Context,
    activity: Activity?,
    mapView: MapView
) {
    if (activity is androidx.appcompat.app.AppCompatActivity) {
        gpsUtils.enableGps(
            {
                // Both coordinates exactly 0.0 are treated as no stored fix, so the lookup
                // restarts through getCurrentLocations. Any other pair goes straight to the camera
                // move: latitude 0.0 with longitude 12.5 flies the camera.
                if (SharedPrefManager(context).latitude == 0.0 && SharedPrefManager(context).longitude == 0.0) {
                    getCurrentLocations(context, activity, mapView)
                } else {
                    moveToCurrentLocations(context, mapView)
                }
            },
            { closeOnGpsDenied(context) }
        )

    } else {
        Log.e("NavigationScreen", "Activity is not AppCompatActivity")
    }
}

/**
 * Finishes the screen when context is an Activity and does nothing otherwise. The explicit Unit
 * return satisfies the Any result type.
 */
fun closeOnGpsDenied(context: Context): Any {
                // GPS not enabled: close the screen
                (context as? Activity)?.finish()
    return Unit
}
