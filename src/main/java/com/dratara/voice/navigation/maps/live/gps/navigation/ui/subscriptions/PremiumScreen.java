/*
 * Lists the premium screen variants. getEntries returns a list built once from values() when the
 * enum class is initialised.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PremiumScreen {
    WEEKLY,
    NEW,
    WEEKLYWITHTRAIL,
    NEW_WEEKLY_WITH_TRIAL,
    TERRY_TEST_WEEKLY_WITH_TRAIL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PremiumScreen> getEntries() {
        return $ENTRIES;
    }
}
