// Stand-in for CameraX's surface sorter: the outputs keep the order they came in.
package androidx.camera.core.internal.compat.workaround

import androidx.camera.core.impl.SessionConfig

class SurfaceSorter {
    companion object {
        @JvmStatic fun a(sorter: SurfaceSorter, first: SessionConfig.OutputConfig, second: SessionConfig.OutputConfig): Int = 0
    }
}
