/*
 * Declares the root, application-wide Hilt component. It injects MainApplication and hands out
 * builders for the two child branches, service components and activity-retained components, so
 * every other component here descends from it.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

public abstract class MainApplication_HiltComponents$SingletonC implements MainApplication_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {

    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();

    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    /**
     * A set of Boolean flags that Hilt reads to decide whether its fragment getContext fix is
     * disabled.
     */
    @Override
    public abstract Set<Boolean> getDisableFragmentGetContextFix();

    /**
     * Fills MainApplication's injected fields, and its singleton-scoped bindings then live as long
     * as this component.
     */
    @Override
    public abstract void injectMainApplication(MainApplication mainApplication);
}
