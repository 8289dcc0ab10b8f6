/*
 * Takes the result of a Play services Task and hands it to RemoteConfigManager, passing the
 * exception on failure and the result on success, each along with the held manager.
 */
package remoteconfig;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigListener implements OnSuccessListener, OnFailureListener {
    public final RemoteConfigManager manager;

    public RemoteConfigListener(final RemoteConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(final Exception exception) {
        RemoteConfigManager.a(this.manager, exception);
    }

    @Override
    public void onSuccess(final Object value) {
        // A result that is not a Boolean throws ClassCastException here.
        RemoteConfigManager.b(this.manager, (Boolean) value);
    }
}
