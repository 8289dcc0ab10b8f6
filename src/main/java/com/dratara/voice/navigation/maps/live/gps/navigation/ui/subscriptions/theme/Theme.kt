/*
 * Chooses the Material 3 colour scheme and wraps the given Compose content in a MaterialTheme with
 * it. When dynamic colour is requested and the device runs Android 12 or later, the system's
 * dynamic light or dark scheme is used. Otherwise it falls back to one of the two fixed schemes
 * built from ColorKt values.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions.theme

import android.os.Build
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

// ColorKt (Java) hands each colour out as its packed long; Color(ULong) turns it back into a Color.
private val DarkColorScheme: ColorScheme = darkColorScheme(
    primary = Color(ColorKt.getPurple1().toULong()),
    secondary = Color(ColorKt.getPurpleGrey1().toULong()),
    tertiary = Color(ColorKt.getPink1().toULong())
)

/**
 * This is the fallback whenever dynamic colour is off or unavailable and darkTheme is false, which
 * is the default.
 */
private val LightColorScheme: ColorScheme = lightColorScheme(
    primary = Color(ColorKt.getPurple2().toULong()),
    secondary = Color(ColorKt.getPurpleGrey40().toULong()),
    tertiary = Color(ColorKt.getPink40().toULong())
)

@Composable
fun MyApplicationTheme(
    darkTheme: Boolean = false,
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        // The dynamic scheme functions need API 31 (S), so this branch comes first and darkTheme
        // only picks its light or dark variant.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        // The fixed dark scheme is reached only when dynamic colour is off or the device is below
        // Android 12.
        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography(),
        content = content
    )
}
