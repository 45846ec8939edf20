/*
 * Watches accelerometer-style sensor readings and calls the listener's onTriggered when the total
 * acceleration exceeds 2.3 g. Each event is first checked with WeakBelveRa.isObjectCrashing, and
 * any throwable is handed to WeakBelveRa.handleThrowable instead of propagating.
 */
package app.util

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.ads.PermissionResultCallback
import belvera.WeakBelveRa
import kotlin.math.sqrt

class FallDetector() : SensorEventListener {

    /**
     * When null, events are ignored.
     */
    var listener: PermissionResultCallback? = null

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (WeakBelveRa.isObjectCrashing(this)) {
            return
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (WeakBelveRa.isObjectCrashing(this)) {
            return
        }
        try {
            val l = listener
            if (l != null) {
                val values = event.values
                // Dividing by standard gravity expresses each axis in g.
                val x = (values[0] / SensorManager.GRAVITY_EARTH).toDouble()
                val y = (values[1] / SensorManager.GRAVITY_EARTH).toDouble()
                val z = (values[2] / SensorManager.GRAVITY_EARTH).toDouble()
                val totalG = sqrt(z * z + (y * y + x * x))
                // At rest the magnitude is about 1. By contrast, 15 m/s² on every axis gives about
                // 1.53 g per axis and a magnitude near 2.65, which fires the listener.
                if (totalG > 2.3) {
                    l.onTriggered()
                    return
                }
            }
        } catch (e: Throwable) {
            WeakBelveRa.handleThrowable(e, this)
            return
        }
    }
}
