/*
 * Gathers unrelated one-argument callbacks into one Kotlin Function1 whose only state is the
 * selector; each call hands its single argument straight to a static function. Selectors 0 to 22
 * cover app code: style and GeoJSON builders, location-component settings, camera and
 * ValueAnimator setup, style expressions, context actions and a subscription result. Selectors 23
 * to 25 go to kotlinx.serialization helpers, and every unlisted value, including negatives,
 * reaches the default branch.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import android.animation.ValueAnimator;
import android.content.Context;

import com.dratara.voice.navigation.maps.live.gps.navigation.ui.SelectionOnMap.LocationOnMapScreenComposeKt;
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.SelectionOnMap.MapVModel;
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.WhereToScreenCompose.WhereToScreenViewKt;
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.ExtensionsFunctionKt;
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.SubscriptionHelper$querySubscriptionHistory$1$1;
import com.mapbox.maps.extension.style.StyleExtensionImpl;
import com.mapbox.maps.extension.style.expressions.generated.Expression;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource;
import com.mapbox.maps.plugin.animation.CameraAnimatorOptions;
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class MultiTargetFunction1 implements Function1 {
    /**
     * The only state, so every target is a static function whose whole input arrives through
     * invoke's argument.
     */
    public final int selector;

    public MultiTargetFunction1(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts obj to the type its target expects, so the wrong kind of argument for a
        // selector throws ClassCastException before any target code runs.
        switch (this.selector) {
            case 0:
                return NumberLocatorScreen.buildStyle((StyleExtensionImpl.Builder) obj);
            case 1:
                return PlacesDetailsScreen.configureLocationComponent((LocationComponentSettings) obj);
            case 2:
                // SatelliteMapScreen has two camera-animator and value-animator pairs, at 2 and 3
                // and at 4 and 5. The first and second variants are different functions, so
                // swapping selectors changes which setup runs.
                return SatelliteMapScreen.configureCameraAnimatorFirst((CameraAnimatorOptions.Builder) obj);
            case 3:
                return SatelliteMapScreen.configureValueAnimatorFirst((ValueAnimator) obj);
            case 4:
                return SatelliteMapScreen.configureCameraAnimatorSecond((CameraAnimatorOptions.Builder) obj);
            case 5:
                return SatelliteMapScreen.configureValueAnimatorSecond((ValueAnimator) obj);
            case 6:
                return SatelliteMapScreen.buildGeoJsonSource((GeoJsonSource.Builder) obj);
            case 7:
                // The actions that take a Context sit at 7, 16 and 17. They receive the context as
                // the function's argument rather than holding it.
                return LocationOnMapScreenComposeKt.runContextAction((Context) obj);
            case 8:
                return MapVModel.configureLocationComponent((LocationComponentSettings) obj);
            case 9:
                // Selectors 9 to 15 all target TurnByTurnNavigationScreen but alternate between
                // expression builders, interpolator builders and location-component settings, so
                // the numbering is not grouped by argument type.
                return TurnByTurnNavigationScreen.buildInterpolatorFirst((Expression.InterpolatorBuilder) obj);
            case 10:
                return TurnByTurnNavigationScreen.configureLocationComponent((LocationComponentSettings) obj);
            case 11:
                return TurnByTurnNavigationScreen.buildExpressionFirst((Expression.ExpressionBuilder) obj);
            case 12:
                return TurnByTurnNavigationScreen.buildExpressionSecond((Expression.ExpressionBuilder) obj);
            case 13:
                return TurnByTurnNavigationScreen.buildInterpolatorSecond((Expression.InterpolatorBuilder) obj);
            case 14:
                return TurnByTurnNavigationScreen.buildExpressionThird((Expression.ExpressionBuilder) obj);
            case 15:
                return TurnByTurnNavigationScreen.buildExpressionFourth((Expression.ExpressionBuilder) obj);
            case 16:
                return WhereToScreenViewKt.runContextActionFirst((Context) obj);
            case 17:
                return WhereToScreenViewKt.runContextActionSecond((Context) obj);
            case 18:
                // Selectors 18 to 21 repeat the camera and animator pattern of 2 to 5, but in
                // ExtensionsFunctionKt.
                return ExtensionsFunctionKt.configureCameraAnimatorFirst((CameraAnimatorOptions.Builder) obj);
            case 19:
                return ExtensionsFunctionKt.configureValueAnimatorFirst((ValueAnimator) obj);
            case 20:
                return ExtensionsFunctionKt.configureCameraAnimatorSecond((CameraAnimatorOptions.Builder) obj);
            case 21:
                return ExtensionsFunctionKt.configureValueAnimatorSecond((ValueAnimator) obj);
            case 22:
                // The Boolean is passed boxed, so a null value reaches the handler instead of
                // throwing here.
                return SubscriptionHelper$querySubscriptionHistory$1$1.handleSubscriptionResult((Boolean) obj);
            case 23:
                // Selectors 23 and 24 hand a ClassSerialDescriptorBuilder to SerialDescriptorsKt.
                // Selector 25 and every other value hand a KClass to SerializersCacheKt.
                return SerialDescriptorsKt.a((ClassSerialDescriptorBuilder) obj);
            case 24:
                return SerialDescriptorsKt.b((ClassSerialDescriptorBuilder) obj);
            case 25:
                return SerializersCacheKt.a((KClass) obj);
            default:
                return SerializersCacheKt.b((KClass) obj);
        }
    }
}
