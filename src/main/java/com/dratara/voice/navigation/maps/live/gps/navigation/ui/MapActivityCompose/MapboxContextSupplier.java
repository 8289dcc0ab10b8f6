/*
 * Adapts the map screen's back and layers handlers to a no-argument Kotlin callback and carries
 * the context and view model they need.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.MapActivityCompose;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * Shared no-argument callback; {@code kind} picks the handler for {@code context} and {@code viewModel}.
 */
public final class MapboxContextSupplier implements Function0 {

    public final Context context;
    public final MapViewModel viewModel;
    /**
     * 0 selects the back handler; any other value, including negatives, selects the layers
     * handler.
     */
    public final int kind;

    public MapboxContextSupplier(final Context context, final MapViewModel viewModel, final int kind) {
        this.kind = kind;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // The callback returns exactly what the chosen handler returns.
        switch (this.kind) {
            case 0: return MapboxScreenKt.handleBackClick(this.context, this.viewModel);
            default: return MapboxScreenKt.handleLayersClick(this.context, this.viewModel);
        }
    }
}
