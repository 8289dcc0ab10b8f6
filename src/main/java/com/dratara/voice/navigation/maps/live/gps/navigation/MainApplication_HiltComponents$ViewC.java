/*
 * Declares the Hilt component for a View attached to an activity. The View is bound through the
 * Builder before build(), and the component declares no members of its own.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

public abstract class MainApplication_HiltComponents$ViewC implements ViewComponent, GeneratedComponent {

    public interface Builder extends ViewComponentBuilder {
        @Override
        ViewComponent build();

        @Override
        ViewComponentBuilder view(View view);
    }
}
