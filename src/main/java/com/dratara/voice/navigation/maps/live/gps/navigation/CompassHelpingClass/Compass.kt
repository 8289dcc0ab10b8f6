package com.dratara.voice.navigation.maps.live.gps.navigation.CompassHelpingClass

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Turns accelerometer and magnetic field readings into the heading of the device. Each pair of
 * readings gives the listener an azimuth from 0 (north) up to 360, turning clockwise.
 */
class Compass(context: Context) : SensorEventListener {

    interface CompassListener {
        fun onNewAzimuth(azimuth: Float)
    }

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val accelerometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private val magnetometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    private var hasGravity = false
    private var hasGeomagnetic = false
    private val rotation = FloatArray(9)
    private val orientation = FloatArray(3)

    private var listener: CompassListener? = null

    fun setListener(listener: CompassListener?) {
        this.listener = listener
    }

    /**
     * Registering the same listener again keeps a single registration, so a second start does no
     * harm.
     */
    fun start() {
        accelerometer?.let { sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME) }
        magnetometer?.let { sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME) }
    }

    fun stop() {
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        // A low-pass filter: each reading moves the kept value 3% of the way, which steadies the
        // dial. The first reading of each sensor is taken whole.
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> hasGravity = smooth(gravity, event.values, hasGravity)
            Sensor.TYPE_MAGNETIC_FIELD -> hasGeomagnetic = smooth(geomagnetic, event.values, hasGeomagnetic)
            else -> return
        }
        if (!hasGravity || !hasGeomagnetic) return

        // getRotationMatrix fails while the device is in free fall; that reading is skipped.
        if (SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            SensorManager.getOrientation(rotation, orientation)
            // orientation[0] runs from -180 to 180 degrees; 360 is added to bring it to 0..360.
            val azimuth = (Math.toDegrees(orientation[0].toDouble()).toFloat() + 360f) % 360f
            listener?.onNewAzimuth(azimuth)
        }
    }

    private fun smooth(kept: FloatArray, values: FloatArray, started: Boolean): Boolean {
        for (i in 0..2) {
            kept[i] = if (started) kept[i] + ALPHA * (values[i] - kept[i]) else values[i]
        }
        return true
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    companion object {
        private const val ALPHA = 0.03f
    }
}
