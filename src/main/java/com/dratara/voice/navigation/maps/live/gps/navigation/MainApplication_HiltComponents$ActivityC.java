/*
 * Declares the per-activity Hilt component: it is built through its Builder from the retained
 * component's activityComponentBuilder. In turn it hands out builders for fragment and view
 * components, and supplies the factory source for an activity's default view model factory. Its
 * abstract methods are the entry points that Hilt's runtime managers call.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class MainApplication_HiltComponents$ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {

    /**
     * The Activity must be bound through activity(...) before build(), which makes that instance
     * available for injection inside this component.
     */
    public interface Builder extends ActivityComponentBuilder {
        @Override
        ActivityComponent build();

        @Override
        ActivityComponentBuilder activity(Activity activity);
    }

    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    @Override
    public abstract ViewComponentBuilder viewComponentBuilder();
}
