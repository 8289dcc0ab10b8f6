// Stand-in for CameraX's processing edge (no camera frames here): what it is told is logged.
package androidx.camera.core.processing

import android.util.Log

class SurfaceEdge {
    companion object {
        @JvmStatic fun c(edge: SurfaceEdge, first: Int, second: Int) { Log.d("CameraX", "SurfaceEdge $first, $second") }
    }
}
