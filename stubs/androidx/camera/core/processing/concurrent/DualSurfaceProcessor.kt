// Stand-in for CameraX's dual-camera surface processor (no camera frames here): what it is told is logged.
package androidx.camera.core.processing.concurrent

import android.util.Log

class DualSurfaceProcessor {
    companion object {
        @JvmStatic fun a(processor: DualSurfaceProcessor, first: Runnable, second: Runnable) { Log.d("CameraX", "DualSurfaceProcessor job") }
    }
}
