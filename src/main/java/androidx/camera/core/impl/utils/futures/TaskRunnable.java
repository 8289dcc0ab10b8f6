/*
 * Packs a receiver, two operands and a boolean into a Runnable. When run, it switches on kind to
 * one of four static calls and casts the stored objects to the types that call needs. The general
 * constructor accepts any kind, while the two typed constructors fix kind at 1 and 3 so that field
 * order matches the recorder and route-error branches. No field can change, so running the same
 * instance twice repeats the same call with the same values.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;
import androidx.camera.video.Recorder;
import androidx.collection.ArrayMap;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;

import com.google.common.util.concurrent.ListenableFuture;
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.DrawRouteScreen;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object first;
    public final Object second;
    public final boolean enabled;

    /**
     * Parameter order is receiver, first, flag, second, kind. For kind 0, receiver must be a
     * Completer and second a ListenableFuture.
     */
    public TaskRunnable(Object receiver, Object completer, boolean enabled, Object future, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.first = completer;
        this.enabled = enabled;
        this.second = future;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.receiver;
                ListenableFuture future = (ListenableFuture) this.second;
                // The completer is the receiver here, and first is passed through without a cast,
                // in second position.
                Futures.h(completer, this.first, this.enabled, future);
                return;
            case 1:
                Recorder.k((Recorder) this.receiver, (SurfaceRequest) this.first, (Timebase) this.second, this.enabled);
                return;
            case 2:
                SpecialEffectsController.Operation receiverOp = (SpecialEffectsController.Operation) this.receiver;
                SpecialEffectsController.Operation firstOp = (SpecialEffectsController.Operation) this.first;
                ArrayMap map = (ArrayMap) this.second;
                DefaultSpecialEffectsController.d(receiverOp, firstOp, this.enabled, map);
                return;
            // Every kind other than 0, 1 or 2 lands here, so receiver must really be a
            // DrawRouteScreen and both operands Strings; otherwise the casts throw
            // ClassCastException.
            default:
                DrawRouteScreen screen = (DrawRouteScreen) this.receiver;
                String firstText = (String) this.first;
                String secondText = (String) this.second;
                DrawRouteScreen.handleRouteErrorOnUi(screen, this.enabled, firstText, secondText);
                return;
        }
    }

    /**
     * Kind is fixed at 1, which matches the Recorder branch of run.
     */
    public TaskRunnable(Recorder recorder, SurfaceRequest request, Timebase timebase, boolean enabled) {
        this.kind = 1;
        this.receiver = recorder;
        this.first = request;
        this.second = timebase;
        this.enabled = enabled;
    }

    /**
     * Kind is fixed at 3, which run handles in its default branch.
     */
    public TaskRunnable(DrawRouteScreen screen, boolean enabled, String firstText, String secondText) {
        this.kind = 3;
        this.receiver = screen;
        this.enabled = enabled;
        this.first = firstText;
        this.second = secondText;
    }
}
