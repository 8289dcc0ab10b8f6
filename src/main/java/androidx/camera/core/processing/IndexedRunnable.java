/*
 * Runnable that carries a target and two int values. When run, it passes them to one of three
 * static methods chosen by kind: a surface edge for 0, a camera controller for 1 and a map
 * controller for any other value. The two ints go through unchanged and in the same order,
 * firstIndex then secondIndex.
 */
package androidx.camera.core.processing;

import androidx.camera.view.CameraController;

import com.mapbox.maps.MapController;

public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final int firstIndex;
    public final int secondIndex;
    public final Object target;

    /**
     * The target comes first and kind comes last, after the two ints.
     */
    public IndexedRunnable(Object target, int firstIndex, int secondIndex, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SurfaceEdge.c((SurfaceEdge) this.target, this.firstIndex, this.secondIndex);
                return;
            case 1:
                CameraController.c((CameraController) this.target, this.firstIndex, this.secondIndex);
                return;
            // As the last branch it needs no return. Any kind other than 0 or 1 requires target to
            // be a MapController.
            default:
                MapController.c((MapController) this.target, this.firstIndex, this.secondIndex);
        }
    }
}
