// Stand-in for the Mapbox Maps SDK's camera animation plugin (camera, flyTo, easeTo, animators): every animation completes at once.
package com.mapbox.maps.plugin.animation

import android.animation.ValueAnimator
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap

val MapView.camera: CameraAnimationsPlugin
    get() = plugin("camera") { CameraAnimationsPlugin(mapboxMap) }

/** Moves the camera to the end of the flight at once. */
fun MapboxMap.flyTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) {
    setCamera(cameraOptions)
}

/** The Java form of [flyTo]. */
object CameraAnimationsUtils {
    @JvmStatic
    @JvmOverloads
    fun flyTo(mapboxMap: MapboxMap, cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) {
        mapboxMap.flyTo(cameraOptions, animationOptions)
    }
}

class CameraAnimationsPlugin internal constructor(private val mapboxMap: MapboxMap) {

    @JvmOverloads
    fun easeTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) {
        mapboxMap.setCamera(cameraOptions)
    }

    @JvmOverloads
    fun createBearingAnimator(
        options: CameraAnimatorOptions<Double>,
        useShortestPath: Boolean = true,
        block: (ValueAnimator.() -> Unit)? = null,
    ): CameraAnimator<Double> = CameraAnimator(options) { CameraOptions.Builder().bearing(it).build() }.also { block?.invoke(it) }

    @JvmOverloads
    fun createPitchAnimator(
        options: CameraAnimatorOptions<Double>,
        block: (ValueAnimator.() -> Unit)? = null,
    ): CameraAnimator<Double> = CameraAnimator(options) { CameraOptions.Builder().pitch(it).build() }.also { block?.invoke(it) }

    /** Each camera animator puts its last target on the camera at once. */
    fun playAnimatorsTogether(vararg animators: ValueAnimator) {
        animators.forEach { (it as? CameraAnimator<*>)?.finish(mapboxMap) }
    }
}

/** One animated camera property; its duration and interpolator (set in the creator's block) are kept but not played. */
class CameraAnimator<T> internal constructor(
    val options: CameraAnimatorOptions<T>,
    private val toCamera: (T) -> CameraOptions,
) : ValueAnimator() {
    internal fun finish(mapboxMap: MapboxMap) {
        options.targets.lastOrNull()?.let { mapboxMap.setCamera(toCamera(it)) }
    }
}

class CameraAnimatorOptions<T> private constructor(val targets: List<T>, val startValue: T?) {
    class Builder<T>(vararg targets: T) {
        private val targets = targets.toList()
        private var startValue: T? = null
        fun startValue(startValue: T): Builder<T> = apply { this.startValue = startValue }
        fun build(): CameraAnimatorOptions<T> = CameraAnimatorOptions(targets, startValue)
    }

    companion object {
        fun <T> cameraAnimatorOptions(vararg targets: T, block: (Builder<T>.() -> Unit)? = null): CameraAnimatorOptions<T> =
            Builder(*targets).also { block?.invoke(it) }.build()
    }
}

class MapAnimationOptions private constructor(val duration: Long?) {
    class Builder {
        private var duration: Long? = null
        fun duration(duration: Long): Builder = apply { this.duration = duration }
        fun build(): MapAnimationOptions = MapAnimationOptions(duration)
    }

    companion object {
        fun mapAnimationOptions(block: Builder.() -> Unit): MapAnimationOptions = Builder().apply(block).build()
    }
}
