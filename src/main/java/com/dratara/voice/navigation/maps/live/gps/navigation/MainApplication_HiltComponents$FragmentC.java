/*
 * Declares the per-fragment Hilt component, built through its Builder once a Fragment is bound. It
 * supplies builders for views created inside the fragment and the factory source for the
 * fragment's default view model factory.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class MainApplication_HiltComponents$FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {

    public interface Builder extends FragmentComponentBuilder {
        @Override
        FragmentComponent build();

        @Override
        FragmentComponentBuilder fragment(Fragment fragment);
    }

    /**
     * Views built here can inject both fragment-scoped and activity-scoped bindings.
     */
    @Override
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();
}
