// Stand-in for Remote Config's parameter handler: a listener is told of the key read and the container it came from.
package com.google.firebase.remoteconfig.internal

import com.google.android.gms.common.util.BiConsumer

class ConfigGetParameterHandler {
    companion object {
        @JvmStatic fun a(listener: BiConsumer<String, ConfigContainer>, key: String, container: ConfigContainer) = listener.accept(key, container)
    }
}
