/*
 * Lets either of two static operations on a DefaultHeartBeatController run as a Callable, for
 * example on an executor, with an int fixed at construction choosing which one runs.
 */
package heartbeat;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class HeartBeatCallable implements Callable {
    public final int mode;
    public final DefaultHeartBeatController controller;

    public HeartBeatCallable(final DefaultHeartBeatController controller, final int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        // Only mode 0 calls a; every other value, including negative ones, falls to the default
        // branch and calls d.
        switch (this.mode) {
            default: {
                return DefaultHeartBeatController.d(this.controller);
            }
            case 0: {
                return DefaultHeartBeatController.a(this.controller);
            }
        }
    }
}
