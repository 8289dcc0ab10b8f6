/*
 * Click listener for SearchLocationScreen covering voice search (0), traffic map selection (1),
 * satellite map (2), default map selection (3) and, for every other id, the back button.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import android.view.View;

public final class SearchLocationClickListener implements View.OnClickListener {
    public final int classId;
    public final SearchLocationScreen screen;

    public SearchLocationClickListener(SearchLocationScreen searchLocationScreen, int i) {
        this.classId = i;
        // The id is kept exactly as passed; nothing limits it to 0 to 4, and values outside that
        // range act as the back button.
        this.screen = searchLocationScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        SearchLocationScreen searchLocationScreen = this.screen;
        switch (i) {
            case 0:
                SearchLocationScreen.onVoiceSearchClick(searchLocationScreen, view);
                return;
            case 1:
                SearchLocationScreen.openTrafficMapSelection(searchLocationScreen, view);
                return;
            case 2:
                SearchLocationScreen.onSatelliteMapClick(searchLocationScreen, view);
                return;
            case 3:
                SearchLocationScreen.openDefaultMapSelection(searchLocationScreen, view);
                return;
            default:
                SearchLocationScreen.onBackButtonClick(searchLocationScreen, view);
                return;
        }
    }
}
