// Stand-in for CameraX's ProcessCameraProvider: binds use cases to a lifecycle with no camera behind them.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {

    private val boundUseCases = LinkedHashSet<UseCase>()

    /** Binds [useCases] until unbindAll or until [lifecycleOwner] is destroyed. */
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase) {
        val bound = useCases.toList()
        bound.forEach { it.bound = true }
        boundUseCases.addAll(bound)
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                bound.forEach { it.bound = false }
                boundUseCases.removeAll(bound.toSet())
            }
        })
    }

    fun unbindAll() {
        boundUseCases.forEach { it.bound = false }
        boundUseCases.clear()
    }

    companion object {
        private val instance by lazy { ProcessCameraProvider() }

        /** An already completed future of the one provider. */
        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            CallbackToFutureAdapter.getFuture { completer ->
                completer.set(instance)
                "ProcessCameraProvider"
            }
    }
}
