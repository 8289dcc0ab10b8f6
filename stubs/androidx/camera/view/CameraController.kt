// Stand-in for CameraX's CameraController (no camera here): what it is told is logged.
package androidx.camera.view

import android.util.Log

class CameraController {
    companion object {
        @JvmStatic fun c(controller: CameraController, first: Int, second: Int) { Log.d("CameraX", "CameraController $first, $second") }
    }
}
