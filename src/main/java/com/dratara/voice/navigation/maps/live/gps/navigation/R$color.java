/*
 * Holds named int identifiers in static fields, read through the class name because the private
 * constructor blocks instances.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation;

public final class R$color {
    private R$color() {}

    /**
     * activeclor and activecolor are separate fields one apart, 2131099675 and 2131099676, so
     * swapping one name for the other selects a different entry.
     */
    public static int activeclor = 2131099675;
    public static int activecolor = 2131099676;
    public static int appcolor = 2131099679;
    public static int backcolor = 2131099680;
    public static int backgroundColor = 2131099681;
    public static int black = 2131099686;
    public static int black_light = 2131099687;
    public static int blackish_light = 2131099688;
    public static int blue_background = 2131099689;
    public static int bluecolor = 2131099690;
    public static int cardbgcolor = 2131099705;
    public static int colorPrimary = 2131099710;
    public static int grey = 2131099770;
    public static int hintcolor = 2131099773;
    public static int iconcolor = 2131099774;
    public static int inactive = 2131099775;
    public static int light_gray = 2131099776;
    /**
     * The values are not contiguous: light_gray is 2131099776 and purple_200, the next field, is
     * 650 higher, so no identifier here can be computed by adding an offset to another.
     */
    public static int purple_200 = 2131100426;
    public static int purple_500 = 2131100427;
    public static int purple_700 = 2131100428;
    public static int purple_800 = 2131100429;
    public static int redcolor = 2131100430;
    public static int shimmer_placeholder = 2131100437;
    public static int splash_color = 2131100438;
    public static int teal_200 = 2131100445;
    public static int teal_700 = 2131100446;
    public static int textColor = 2131100448;
    public static int transparent = 2131100451;
    public static int white = 2131100454;
    public static int white_light = 2131100455;
}
