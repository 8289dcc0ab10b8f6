// Stand-in for CameraX's session config: an output of a capture session.
package androidx.camera.core.impl

class SessionConfig {
    class OutputConfig
}
