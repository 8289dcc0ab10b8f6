/*
 * Holds four named int identifiers; backup_rules 2132148225 and data_extraction_rules 2132148227
 * are two apart.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation;

public final class R$xml {
    private R$xml() {}

    public static int backup_rules = 2132148225;
    public static int data_extraction_rules = 2132148227;
    public static int remote_config_defaults = 2132148229;
    public static int widget_info = 2132148230;
}
