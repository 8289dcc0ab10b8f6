/*
 * Draws the back-arrow drawable as a black 24 dp icon whose content description is "Back"; its
 * single instance is wrapped as lambda_2 in ComposableSingletons$MapboxScreenKt.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.MapActivityCompose;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.dratara.voice.navigation.maps.live.gps.navigation.R$drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable back-arrow icon.
 */
final class ComposableSingletons$MapboxScreenKt$2 implements Function2 {

	/**
	 * Single shared instance, built once by the static initializer and reused by the holder's
	 * lambda_2.
	 */
	public static final ComposableSingletons$MapboxScreenKt$2 INSTANCE;

	public ComposableSingletons$MapboxScreenKt$2() {}

	/**
	 * Generic Function2 entry point: unboxes the integer flags from a Number, calls the typed
	 * overload and returns Unit.
	 */
	@Override
	public Object invoke(Object composer, Object changed) {
		invoke((Composer) composer, ((Number) changed).intValue());
		return Unit.INSTANCE;
	}

	@Composable
	@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
	public final void invoke(Composer _composer, int _slot_swapped) {
		// Skips the group when the masked flags equal 2 and the composer allows skipping;
		// otherwise 0x18 gives a 24 dp square size modifier on the empty Modifier, and the icon is
		// tinted black.
		if ((0xb & _slot_swapped) == 0x2 && _composer.getSkipping())
			_composer.skipToGroupEnd();
		else
			IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R$drawable.ic_back_arrow, _composer, 0x0), "Back", SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(0x18)), Color.Companion.getBlack_0d7_KjU(), _composer, 0xdb8, 0x0);
	}

	static {
		INSTANCE = new ComposableSingletons$MapboxScreenKt$2();
	}
}
