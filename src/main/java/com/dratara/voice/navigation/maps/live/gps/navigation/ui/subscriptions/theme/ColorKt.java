/*
 * Holds the subscription screens' theme palette as Compose colors, each built once when the class
 * initializes and exposed only through a matching static getter. Each field keeps the long that
 * Compose's inline Color class uses on the JVM, so callers pass getter results straight to Compose
 * APIs that take a Color. No field is reassigned after initialization.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions.theme;

/**
 * Abstract and made only of static members, so it is never instantiated and serves as a namespace
 * for the palette.
 */
public abstract class ColorKt {
    /**
     * ColorKt.Color takes a packed 0xAARRGGBB value and returns Compose's own packed Color, which
     * is not the same long as the literal, so a getter's result must not be used where an Android
     * int color is expected.
     */
    private static final long Purple1 = androidx.compose.ui.graphics.ColorKt.Color(4291869951L);
    private static final long PurpleGrey1 = androidx.compose.ui.graphics.ColorKt.Color(4291609308L);
    private static final long Pink1 = androidx.compose.ui.graphics.ColorKt.Color(4293900488L);
    private static final long Purple2 = androidx.compose.ui.graphics.ColorKt.Color(4284895396L);
    private static final long PurpleGrey40 = androidx.compose.ui.graphics.ColorKt.Color(4284636017L);
    private static final long Pink40 = androidx.compose.ui.graphics.ColorKt.Color(4286403168L);

    private static final long CloseColor = androidx.compose.ui.graphics.ColorKt.Color(4289052630L);

    private static final long PrpGrayColor = androidx.compose.ui.graphics.ColorKt.Color(4286348422L);

    private static final long ProSelctedColor = androidx.compose.ui.graphics.ColorKt.Color(4280387024L);

    private static final long TealGreen = androidx.compose.ui.graphics.ColorKt.Color(4279219874L);

    private static final long Purple = androidx.compose.ui.graphics.ColorKt.Color(4286336511L);

    private static final long Orange = androidx.compose.ui.graphics.ColorKt.Color(4294933025L);
    private static final long GRAY = androidx.compose.ui.graphics.ColorKt.Color(4284900966L);

    private static final long LightGray = androidx.compose.ui.graphics.ColorKt.Color(4292664540L);

    private static final long VeryLightGray = androidx.compose.ui.graphics.ColorKt.Color(4294243572L);

    private static final long LightBlue = androidx.compose.ui.graphics.ColorKt.Color(4287877373L);

    private static final long SkyBlue = androidx.compose.ui.graphics.ColorKt.Color(4293457407L);

    /**
     * This literal is an int rather than a long, so the Int overload of Color builds it; the
     * result has the same packed Color form as the other fields.
     */
    private static final long BlueWithAlpha = androidx.compose.ui.graphics.ColorKt.Color(303723496);
    private static final long Blue = androidx.compose.ui.graphics.ColorKt.Color(4279923688L);

    /**
     * Each getter returns its field unchanged, so every call yields the same value.
     */
    public static final long getPurple1() {
        return Purple1;
    }

    public static final long getPurpleGrey1() {
        return PurpleGrey1;
    }

    public static final long getPink1() {
        return Pink1;
    }

    public static final long getPurple2() {
        return Purple2;
    }

    public static final long getPurpleGrey40() {
        return PurpleGrey40;
    }

    public static final long getPink40() {
        return Pink40;
    }

    public static final long getCloseColor() {
        return CloseColor;
    }

    public static final long getPrpGrayColor() {
        return PrpGrayColor;
    }

    public static final long getProSelctedColor() {
        return ProSelctedColor;
    }

    public static final long getTealGreen() {
        return TealGreen;
    }

    public static final long getPurple() {
        return Purple;
    }

    public static final long getOrange() {
        return Orange;
    }

    public static final long getGRAY() {
        return GRAY;
    }

    public static final long getLightGray() {
        return LightGray;
    }

    public static final long getVeryLightGray() {
        return VeryLightGray;
    }

    public static final long getLightBlue() {
        return LightBlue;
    }

    public static final long getSkyBlue() {
        return SkyBlue;
    }

    public static final long getBlueWithAlpha() {
        return BlueWithAlpha;
    }

    public static final long getBlue() {
        return Blue;
    }
}
