/*
 * Holds one named int identifier, layers_menu_items, in a static field.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation;

public final class R$menu {
    private R$menu() {}

    public static int layers_menu_items = 2131689472;
}
