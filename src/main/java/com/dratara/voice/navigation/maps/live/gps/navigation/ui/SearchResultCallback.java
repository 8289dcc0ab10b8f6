/*
 * Receives activity results for SearchLocationScreen and forwards each ActivityResult to the voice
 * handler (id 0) or the map-selection handler (any other id).
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class SearchResultCallback implements ActivityResultCallback {
    public final int classId;
    public final SearchLocationScreen screen;

    public SearchResultCallback(SearchLocationScreen searchLocationScreen, int i) {
        this.classId = i;
        this.screen = searchLocationScreen;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.classId;
        SearchLocationScreen searchLocationScreen = this.screen;
        switch (i) {
            case 0:
                SearchLocationScreen.onVoiceResult(searchLocationScreen, (ActivityResult) obj);
                return;
            default:
                SearchLocationScreen.onMapSelectionResult(searchLocationScreen, (ActivityResult) obj);
                return;
        }
    }
}
