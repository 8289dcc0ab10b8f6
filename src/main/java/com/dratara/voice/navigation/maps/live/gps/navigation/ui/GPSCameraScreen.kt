/*
 * Shows a live back-camera preview, and on each capture tap stamps a snapshot of the on-screen
 * location panel onto the bottom of the photo before saving it as a JPEG through MediaStore. On
 * creation the screen reads the coordinates stored in SharedPrefManager and reverse-geocodes them
 * into the address label; if the tracker cannot get a location, GpsUtils is asked to enable GPS,
 * and its outcome decides between fetching an address and closing the screen. Listeners and GPS
 * callbacks go through the companion's static functions, which run the work on the given instance.
 * The camera use cases are bound asynchronously, so captures must check that imageCapture has been
 * assigned.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.CollapsibleBannerAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.gone
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.getAddress
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.showToast
import com.dratara.voice.navigation.maps.live.gps.navigation.Interface.LocationInterface
import com.dratara.voice.navigation.maps.live.gps.navigation.MainActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.services.GpsTrackerforAltimeter as GpsTracker
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ActivityGpscameraBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.GpsUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.LocationHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.PrefrencesClass
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.SharedPrefManager
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.StatusBarUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.addBackPressedCallback
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.applySystemBarPadding
import com.mapbox.geojson.Point
import java.io.OutputStream
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GPSCameraScreen : AppCompatActivity(), LocationInterface {

    /**
     * Assigned only inside the camera-provider future's listener in startCamera, never on the
     * calling thread.
     */
    private lateinit var cameraProvider: ProcessCameraProvider
    /**
     * Set asynchronously by startCamera; takePicture checks isInitialized before use because a tap
     * can come before the provider future completes.
     */
    private lateinit var imageCapture: ImageCapture
    lateinit var binding: ActivityGpscameraBinding
    private lateinit var gpsUtils: GpsUtils
    private lateinit var gpsTracker: GpsTracker
    lateinit var prefrencesClass: PrefrencesClass
    private lateinit var locationHelper: LocationHelper
    /**
     * Written only by handleFetchedAddress, so reading it before an address arrives throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentAddress: String
    /**
     * Each click and back press is routed to a companion static that receives this activity.
     */
    private fun clickListeners() {
        addBackPressedCallback { handleBackPressed(this) }
        binding.icBack.setOnClickListener { onBackButtonClick(this, it) }

        binding.captureButton.setOnClickListener { onCaptureClick(this, it) }
    }
    private fun setupNavigationBarColor() {
        supportActionBar?.hide() // Hide the action bar
        StatusBarUtils.applyCustomization(this) // Apply status bar customization
    }



    /**
     * ProcessCameraProvider.getInstance returns a future, and the listener runs on the main
     * executor once it completes. unbindAll before bindToLifecycle keeps a repeated call from
     * stacking use cases. Binding to this activity lets the camera stop and restart with its
     * lifecycle.
     */
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(
            {
                cameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(binding.previewView.surfaceProvider)
                imageCapture = ImageCapture.Builder().build()
                val cameraSelector = CameraSelector.Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                    .build()
                try {
                    // Rebind the preview and capture use cases to this activity's lifecycle
                    cameraProvider.unbindAll()
                    cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, ContextCompat.getMainExecutor(
                this
            )
        )
    }




    /**
     * Captures into memory rather than to a file, because the frame has to be decoded, rotated and
     * overlaid before anything is written. A MediaStore row is inserted first, and every failure
     * path deletes that row so no empty image entry is left behind.
     */
    private fun takePicture() {
        if (!::imageCapture.isInitialized) {
            showToast(getString(R.string.cameranotinitialized))
            return
        }

        // The panel is drawn before the shutter fires, so the photo carries the label text from
        // the moment of the tap. The view must already be laid out, because createBitmap throws
        // when its width or height is zero.
        val bitmap = getBitmapFromView(binding.locationlayout)

        // This branch runs only on Android Q and later, where
        // MediaStore.Images.Media.RELATIVE_PATH exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "gps_${System.currentTimeMillis()}.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/GpsCamera")
            }

            val resolver = contentResolver
            // insert returns null when no row could be created, which leads to the failure toast
            // below.
            val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

            imageUri?.let { uri ->
                val outputStream = resolver.openOutputStream(uri)
                imageCapture.takePicture(
                    ContextCompat.getMainExecutor(this),
                    object : ImageCapture.OnImageCapturedCallback() {
                        override fun onCaptureSuccess(image: ImageProxy) {
                            var capturedBitmap = imageProxyToBitmap(image)
                            capturedBitmap = rotateBitmapToPortrait(capturedBitmap)
                            val finalBitmap = combineBitmaps(capturedBitmap, bitmap)
                            // combineBitmaps returns null when the decoded bitmap has no config,
                            // so nothing can be drawn.
                            if (finalBitmap != null) {
                                saveBitmapToStream(finalBitmap, outputStream)
                            } else {
                                outputStream?.close()
                                resolver.delete(uri, null, null)
                            }
                            // Closing the ImageProxy frees its buffer so the camera can deliver
                            // later frames.
                            image.close()
                            showToast(getString(R.string.photocaptured))
                        }

                        override fun onError(exception: ImageCaptureException) {
                            outputStream?.close()
                            resolver.delete(uri, null, null)
                            showToast(getString(R.string.photocapturedfailed))
                        }
                    }
                )
            } ?: run {
                showToast(getString(R.string.failedtocreateimagefile))
            }
        }
    }

    /**
     * With ImageCapture's default output, plane 0 holds the encoded JPEG, so the whole buffer is
     * copied and decoded as one image.
     */
    private fun imageProxyToBitmap(image: ImageProxy): Bitmap {
        val buffer = image.planes[0].buffer
        val bytes = ByteArray(buffer.capacity())
        buffer.get(bytes)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * Decides from the aspect ratio alone: a 4000x3000 frame is rotated 90 degrees clockwise into
     * 3000x4000, while a frame that is already portrait is copied unchanged.
     */
    private fun rotateBitmapToPortrait(bitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        if (bitmap.width > bitmap.height) {
            matrix.postRotate(90f)
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Draws the photo onto a new bitmap of the same size, then scales the panel to 100 px less
     * than the photo width, keeping its aspect ratio. It pins the panel 25 px from the left and
     * bottom. Example: a 3000x4000 photo with a 1000x300 panel gives a 2900x870 overlay drawn at
     * (25, 3105).
     */
    private fun combineBitmaps(originalBitmap: Bitmap, locationViewBitmap: Bitmap): Bitmap? {
        val combinedBitmap = originalBitmap.config?.let {
            Bitmap.createBitmap(originalBitmap.width, originalBitmap.height, it)
        }
        val canvas = combinedBitmap?.let { Canvas(it) }
        canvas?.drawBitmap(originalBitmap, 0f, 0f, null)

        val logoWidth =
            originalBitmap.width - 100 // Scale overlay image to fit within the original width
        // Integer division truncates the height, and a panel with zero width would divide by zero
        // here.
        val logoHeight = (locationViewBitmap.height * logoWidth) / locationViewBitmap.width
        val logoBitmap = Bitmap.createScaledBitmap(locationViewBitmap, logoWidth, logoHeight, false)

        // Position the overlay at the bottom-left corner
        val logoX =
            25f // Small margin from the left
        val logoY = (originalBitmap.height - logoHeight - 25).toFloat() // 25px margin from the bottom

        canvas?.drawBitmap(logoBitmap, logoX, logoY, null)
        return combinedBitmap
    }

    /**
     * Renders the view's current state into an ARGB_8888 bitmap of its measured size.
     */
    private fun getBitmapFromView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * use closes the stream after compression, even if compress throws; quality 100 is the least
     * lossy JPEG setting.
     */
    private fun saveBitmapToStream(bitmap: Bitmap, outputStream: OutputStream?) {
        outputStream?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
    }

    companion object {
        /**
         * Point.fromLngLat takes longitude first; getCurrentLocation replaces this value with the
         * stored coordinates.
         */
        private var CENTER: Point = Point.fromLngLat(69.3451, 30.3753)

        // The named forms the Java listeners call; Function callbacks get the lambda's Unit back.
        @JvmStatic fun handleBackPressed(screen: GPSCameraScreen): Any = with(screen) {
            FirebaseEventHelper.logEvent(this,"GPS_Camera_BackButton")
            val myIntent = Intent(this, MainActivity::class.java)
            startActivity(myIntent)
        }
        @JvmStatic fun onBackButtonClick(screen: GPSCameraScreen, view: View) = with(screen) {
            FirebaseEventHelper.logEvent(this,"GPS_Camera_BackPress")
            val myIntent = Intent(this, MainActivity::class.java)
            startActivity(myIntent)
        }
        @JvmStatic fun onCaptureClick(screen: GPSCameraScreen, view: View) = with(screen) {
            FirebaseEventHelper.logEvent(this,"GPS_Camera_Capture_Clicked")
            takePicture()
        }
        /**
         * A stored latitude and longitude of exactly 0.0 are treated as no saved location.
         */
        @JvmStatic fun onGpsEnabled(screen: GPSCameraScreen): Any = with(screen) {
            // Without a stored location, request a fresh one
            if (SharedPrefManager(this).latitude == 0.0 && SharedPrefManager(this).longitude == 0.0) {
                // Asks LocationHelper for a fresh fix instead of geocoding the placeholder
                // coordinates.
                locationHelper.getCurrentLocation()
            } else {
                fetchAddressFromCoordinates(
                    SharedPrefManager(this).latitude,
                    SharedPrefManager(this).longitude
                )
            }
        }
        /**
         * Denying GPS closes the screen.
         */
        @JvmStatic fun onGpsDenied(screen: GPSCameraScreen): Any = screen.finish()
        @JvmStatic fun handleAddress(screen: GPSCameraScreen, address: Address?): Any = screen.handleAddressResult(address)
        /**
         * Unlike handleAddressResult, this path also stores the address line in currentAddress
         * before showing it.
         */
        @JvmStatic fun handleFetchedAddress(screen: GPSCameraScreen, address: Address?) = with(screen) {
            address?.let { fetchedAddress ->
                try {
                    val formattedAddress = fetchedAddress.getAddressLine(0)
                    currentAddress = formattedAddress
                    binding.currentLocation.text = currentAddress
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }
    /**
     * Binding has to be inflated first, because the banner logic and the click listeners both
     * touch its views. gpsUtils.registerLauncher runs during onCreate because activity-result
     * launchers must be registered before the activity starts. The tracker and helper are created
     * before getCurrentLocation, which uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityGpscameraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.main.applySystemBarPadding()
        // A remote flag decides whether the banner loads or its container is hidden.
        if (FirebaseUtils.camera_Preview_Banner_Ad) {
            FirebaseEventHelper.logEvent(this, "GPS_CAMERA_banner_req")
            loadBanner()
        } else {
            binding.bannerLayout.gone()
        }
        FirebaseEventHelper.logEvent(this,"GPS_Camera_Screen_Landed")


        prefrencesClass = PrefrencesClass(this)
        setupNavigationBarColor()
        gpsUtils = GpsUtils(this)
        gpsUtils.registerLauncher()
        gpsTracker = GpsTracker(this, this)
        locationHelper = LocationHelper(this, this, this)
        getCurrentLocation()
        clickListeners()
        startCamera()
    }


    /**
     * Uses the coordinates saved in SharedPrefManager rather than querying the tracker, which only
     * decides whether location is available at all.
     */
    private fun getCurrentLocation() {
        if (gpsTracker.canGetLocation()) {
            val lat = SharedPrefManager(this).latitude
            val lng = SharedPrefManager(this).longitude
            CENTER = Point.fromLngLat(lng, lat)

            val geocoder = Geocoder(this, Locale.getDefault())
            geocoder.getAddress(lat, lng) { address ->
                handleAddressResult(address)
            }
        } else {
            showsDialog()
        }
    }

    /**
     * Exceptions from the address object are printed and the label is left unchanged.
     */
    private fun handleAddressResult(address: Address?) {
        address?.let { fetchedAddress ->
            try {
                // Takes the first full address line. If there is none, the label keeps its
                // previous text.
                val formattedAddress =
                    fetchedAddress.getAddressLine(0) ?: return
                binding.currentLocation.text = formattedAddress
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The two lambdas become GpsUtils' enabled and denied callbacks.
     */
    private fun showsDialog() {
        gpsUtils.enableGps({ onGpsEnabled(this) }, { onGpsDenied(this) })
    }

    /**
     * The label is rebuilt from the stored preferences rather than from the passed Location, and
     * the tracker is recreated on every update.
     */
    override fun onLocationChange(location: Location) {
        gpsTracker = GpsTracker(this, this)
        lifecycleScope.launch {
            fetchAddressFromCoordinates(
                SharedPrefManager(this@GPSCameraScreen).latitude,
                SharedPrefManager(this@GPSCameraScreen).longitude
            )
        }
    }

    /**
     * Waits 2 seconds before geocoding; since lifecycleScope is used, the pending lookup is
     * cancelled if the activity is destroyed.
     */
    private fun fetchAddressFromCoordinates(latitude: Double, longitude: Double) {
        lifecycleScope.launch {
            delay(2000)
            val geocoder = Geocoder(this@GPSCameraScreen, Locale.getDefault())
            geocoder.getAddress(latitude, longitude) { address -> handleFetchedAddress(this@GPSCameraScreen, address) }
        }
    }

    /**
     * A failed load hides the banner container, so it takes no space on the screen.
     */
    private fun loadBanner() {
        CollapsibleBannerAdManager.loadSimpleBannerAd(
            binding.bannerLayout,
            this,
            object : CollapsibleBannerAdManager.AdmobBannerAdListener {
                override fun onAdLoaded() {
                    FirebaseEventHelper.logEvent(this@GPSCameraScreen, "GPS_CAMERA_banner_load")
                }
                override fun onShow() {

                }
                override fun onAdFailed() {
                    FirebaseEventHelper.logEvent(this@GPSCameraScreen, "GPS_CAMERA_banner_failed")
                    binding.bannerLayout.gone()
                }
            }
        )
    }
    /**
     * Only logs an analytics event; the camera binding follows the lifecycle by itself.
     */
    override fun onPause() {
        super.onPause()
        FirebaseEventHelper.logEvent(this,"GPS_CAMERA_PAUSED")
    }
}
