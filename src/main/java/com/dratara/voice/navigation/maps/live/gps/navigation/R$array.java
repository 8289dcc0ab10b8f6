/*
 * Holds six named int identifiers in static fields and has no behaviour.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation;

public final class R$array {
    private R$array() {}

    /**
     * The two dot values are one apart: 2130903040 and 2130903041.
     */
    public static int array_dot_active = 2130903040;
    public static int array_dot_inactive = 2130903041;
    public static int com_google_android_gms_fonts_certs = 2130903042;
    public static int com_google_android_gms_fonts_certs_dev = 2130903043;
    public static int com_google_android_gms_fonts_certs_prod = 2130903044;
    public static int preloaded_fonts = 2130903045;
}
