/*
 * Shows the navigation string resource as a Material 3 text element; its single instance is
 * wrapped as lambda_1 in ComposableSingletons$MapboxScreenKt.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.MapActivityCompose;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.dratara.voice.navigation.maps.live.gps.navigation.R$string;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable text showing the navigation title.
 */
final class ComposableSingletons$MapboxScreenKt$1 implements Function2 {

	/**
	 * Single shared instance, created once in the static initializer below and wrapped by the
	 * holder class.
	 */
	public static final ComposableSingletons$MapboxScreenKt$1 INSTANCE;

	public ComposableSingletons$MapboxScreenKt$1() {}

	/**
	 * Generic Function2 entry point: unboxes the integer flags from a Number, forwards to the
	 * typed overload and returns Unit.
	 */
	@Override
	public Object invoke(Object composer, Object changed) {
		invoke((Composer) composer, ((Number) changed).intValue());
		return Unit.INSTANCE;
	}

	@Composable
	@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
	public final void invoke(Composer _composer, int _slot_swapped) {
		// When the masked flags equal 2 and the composer allows skipping, the group is skipped and
		// nothing is drawn; otherwise the string is resolved and drawn, with every other Text
		// argument passed as null, zero or false.
		if ((0xb & _slot_swapped) == 0x2 && _composer.getSkipping())
			_composer.skipToGroupEnd();
		else
			TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R$string.navigation, _composer, 0x0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0x0, false, 0x0, 0x0, null, null, _composer, 0x0, 0x0, 0x1fffe);
	}

	static {
		INSTANCE = new ComposableSingletons$MapboxScreenKt$1();
	}
}
