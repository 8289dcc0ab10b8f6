// Stand-in for CameraX's surface and image processors and its processing node (no camera frames
// here): what they are told is logged; an image request fails, as there is nothing to process it.
package androidx.camera.core.processing

import android.util.Log
import androidx.camera.core.ImageProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter

class DefaultSurfaceProcessor {
    companion object {
        @JvmStatic fun m(processor: DefaultSurfaceProcessor, first: Runnable, second: Runnable) { Log.d("CameraX", "DefaultSurfaceProcessor job") }
    }
}

class InternalImageProcessor {
    companion object {
        @JvmStatic fun b(processor: InternalImageProcessor, request: ImageProcessor.Request, completer: CallbackToFutureAdapter.Completer<*>) {
            completer.setException(UnsupportedOperationException("no image processor here"))
        }
    }
}

class SurfaceProcessorNode {
    companion object {
        @JvmStatic fun a(node: SurfaceProcessorNode, edge: SurfaceEdge, output: Map.Entry<*, *>) { Log.d("CameraX", "SurfaceProcessorNode output ${output.key}") }
    }
}
