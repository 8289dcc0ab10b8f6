/*
 * Declares the Hilt component for a View created inside a fragment. Unlike the plain view
 * component, it descends from the fragment component, so fragment bindings are reachable.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

public abstract class MainApplication_HiltComponents$ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {

    public interface Builder extends ViewWithFragmentComponentBuilder {
        @Override
        ViewWithFragmentComponent build();

        @Override
        ViewWithFragmentComponentBuilder view(View view);
    }
}
