/*
 * Holds an owner object, an argument object and a long, and forwards them to a static method.
 * Which method runs depends on the interface method that is called: resolver for
 * CallbackToFutureAdapter, critical section for SynchronizationGuard, or continuation for a Task.
 * Every field is final and set once by a constructor. Each interface method casts owner and
 * argument to the types its target needs, so an instance only works through the interface that
 * matches the objects it was built with; any other call throws ClassCastException.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;

public final class CallbackDelegate implements CallbackToFutureAdapter.Resolver, SynchronizationGuard.CriticalSection, Continuation {
    public final long time;
    public final Object owner;
    public final Object argument;

    /**
     * Takes owner, then time, then the map, which is a different order from the general
     * constructor below.
     */
    public CallbackDelegate(ConfigFetchHandler handler, long time, HashMap parameters) {
        this.owner = handler;
        this.time = time;
        this.argument = parameters;
    }

    public CallbackDelegate(Object owner, Object argument, long time) {
        this.owner = owner;
        this.argument = argument;
        this.time = time;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Owner must be a ListenableFuture and argument a ScheduledExecutorService. The time and
        // the completer are passed along, and the returned value becomes the adapter's debug tag.
        return Futures.d((ListenableFuture) this.owner, (ScheduledExecutorService) this.argument, this.time, completer);
    }

    @Override
    public Object execute() {
        // Runs inside the guard's critical section and returns its value; owner must be an
        // Uploader and argument a TransportContext.
        return Uploader.g((Uploader) this.owner, (TransportContext) this.argument, this.time);
    }

    @Override
    public Object then(Task task) {
        // The finished task goes last, after the handler, the time and the map.
        return ConfigFetchHandler.e((ConfigFetchHandler) this.owner, this.time, (HashMap) this.argument, task);
    }
}
