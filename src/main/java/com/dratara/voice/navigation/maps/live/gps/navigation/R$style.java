/*
 * Holds nine named int identifiers in static fields, read as R$style.name.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation;

public final class R$style {
    private R$style() {}

    public static int CustomBottomSheetDialogTheme = 2132017439;
    public static int CustomBottomSheetStyle = 2132017440;
    public static int CustomTabTextAppearance = 2132017441;
    /**
     * Custom_Dialog 2132017442 and DistanceUnitRadioButton 2132017444 are two apart, so the values
     * skip numbers.
     */
    public static int Custom_Dialog = 2132017442;
    public static int DistanceUnitRadioButton = 2132017444;
    public static int FullScreenDialog = 2132017448;
    public static int RoundedCornersDialog = 2132017504;
    public static int Theme_App_Ad = 2132017701;
    public static int Theme_GPSNavigation = 2132017730;
}
