// Stand-in for CameraX's ImageProcessor: the post-processing step of a capture (no camera here).
package androidx.camera.core

interface ImageProcessor {
    /** One image handed to the processor. */
    interface Request
}
