/*
 * Builds two composable lambdas once, when the class is first loaded, and exposes them through
 * static fields and instance getters. lambda_1 wraps the navigation title text and lambda_2 wraps
 * the back-arrow icon.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.MapActivityCompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds the shared composable lambdas of the map screen.
 */
public final class ComposableSingletons$MapboxScreenKt {

	public static final ComposableSingletons$MapboxScreenKt INSTANCE;
	/**
	 * Public and non-final, so other code can reassign it; the getters return whatever value the
	 * field holds when they run.
	 */
	public static Function2<Composer, Integer, Unit> lambda_1;
	public static Function2<Composer, Integer, Unit> lambda_2;

	static {
		// INSTANCE is set first, then each lambda wraps the INSTANCE of its own class, which loads
		// that class on first use.
		INSTANCE = new ComposableSingletons$MapboxScreenKt();
		ComposableSingletons$MapboxScreenKt.lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-2138706115, false, ComposableSingletons$MapboxScreenKt$1.INSTANCE);
		ComposableSingletons$MapboxScreenKt.lambda_2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(190419326, false, ComposableSingletons$MapboxScreenKt$2.INSTANCE);
	}

	/**
	 * Instance getter for a static field, so any holder instance returns the same lambda.
	 */
	public final Function2<Composer, Integer, Unit> getLambda_1$app_release() {
		return ComposableSingletons$MapboxScreenKt.lambda_1;
	}

	public final Function2<Composer, Integer, Unit> getLambda_2$app_release() {
		return ComposableSingletons$MapboxScreenKt.lambda_2;
	}
}
