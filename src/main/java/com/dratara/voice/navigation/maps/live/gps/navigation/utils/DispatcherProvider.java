/*
 * Offers the kotlinx coroutine dispatchers through one shared object, so code picks main, IO or
 * default threads in a single place.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.utils;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

@StabilityInferred(parameters = 0)
public final class DispatcherProvider {
    /**
     * The private constructor leaves this as the only instance.
     */
    public static final DispatcherProvider INSTANCE = new DispatcherProvider();
    /**
     * The three dispatchers are read once, when the class initializes, and the getters return
     * those same references.
     */
    public static final CoroutineDispatcher main = Dispatchers.getMain();
    public static final CoroutineDispatcher io = Dispatchers.getIO();
    private static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    public static final int $stable = 8;

    private DispatcherProvider() {
    }

    public final CoroutineDispatcher getMain() {
        return main;
    }

    public final CoroutineDispatcher getIo() {
        return io;
    }

    public final CoroutineDispatcher getDefault() {
        return defaultDispatcher;
    }
}
