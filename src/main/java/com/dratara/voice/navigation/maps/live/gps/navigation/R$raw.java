/*
 * Holds four named int identifiers; ad_animation here, 2131886081, differs from R$id.ad_animation.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation;

public final class R$raw {
    private R$raw() {}

    public static int ad_animation = 2131886081;
    public static int cas_settings54r = 2131886082;
    public static int premium_animation = 2131886130;
    public static int premiumlottie = 2131886131;
}
