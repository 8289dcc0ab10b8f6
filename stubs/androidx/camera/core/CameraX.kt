// Stand-in for CameraX's use cases (no camera here): ImageCapture hands back a small plain-colour JPEG.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.Color
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.Executor

/** A use case counts as bound between ProcessCameraProvider.bindToLifecycle and its unbinding. */
abstract class UseCase internal constructor() {
    internal var bound: Boolean = false
}

class Preview private constructor() : UseCase() {
    private var surfaceProvider: SurfaceProvider? = null

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
    }

    /** What shows the preview frames (no frames come here). */
    interface SurfaceProvider

    class Builder {
        fun build(): Preview = Preview()
    }
}

class ImageCapture private constructor() : UseCase() {

    /**
     * Delivers, through [executor], one landscape JPEG of a single colour in an ImageProxy
     * (plane 0 holds the encoded bytes); onError when the use case is not bound.
     */
    fun takePicture(executor: Executor, callback: OnImageCapturedCallback) {
        if (!bound) {
            executor.execute { callback.onError(ImageCaptureException("Not bound to a valid Camera")) }
            return
        }
        val bitmap = Bitmap.createBitmap(PICTURE_WIDTH, PICTURE_HEIGHT, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.rgb(96, 128, 160))
        val jpeg = ByteArrayOutputStream().use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            out.toByteArray()
        }
        bitmap.recycle()
        executor.execute { callback.onCaptureSuccess(JpegImageProxy(jpeg)) }
    }

    abstract class OnImageCapturedCallback {
        /** The receiver must close the image. */
        open fun onCaptureSuccess(image: ImageProxy) {
            image.close()
        }

        open fun onError(exception: ImageCaptureException) {}
    }

    class Builder {
        fun build(): ImageCapture = ImageCapture()
    }

    private companion object {
        const val PICTURE_WIDTH = 640
        const val PICTURE_HEIGHT = 480
    }
}

class ImageCaptureException(message: String, cause: Throwable? = null) : Exception(message, cause)

/** A captured frame; closing it releases the buffer. */
interface ImageProxy : AutoCloseable {
    val planes: Array<PlaneProxy>

    interface PlaneProxy {
        val buffer: ByteBuffer
    }
}

private class JpegImageProxy(jpeg: ByteArray) : ImageProxy {
    override val planes: Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
        override val buffer: ByteBuffer = ByteBuffer.wrap(jpeg)
    })

    override fun close() {}
}

class CameraSelector private constructor(private val lensFacing: Int) {

    class Builder {
        private var lensFacing = LENS_FACING_BACK

        fun requireLensFacing(lensFacing: Int): Builder = apply { this.lensFacing = lensFacing }

        fun build(): CameraSelector = CameraSelector(lensFacing)
    }

    companion object {
        const val LENS_FACING_BACK = 1
    }
}
