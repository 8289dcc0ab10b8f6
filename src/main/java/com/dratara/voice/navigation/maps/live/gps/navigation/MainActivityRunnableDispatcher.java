package com.dratara.voice.navigation.maps.live.gps.navigation;

// Routes a posted Runnable to one of MainActivity's handlers, chosen by caseId.
public final class MainActivityRunnableDispatcher implements Runnable {
    public final int caseId;
    public final MainActivity activity;

    public MainActivityRunnableDispatcher(MainActivity mainActivity, int i) {
        this.caseId = i;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every id other than 0, 1 and 2 runs notifyWeatherChanged. There is no no-op path, so each posted
        // instance always runs some handler.
        switch (this.caseId) {
            case 0:
                AddressTextJob.refreshAddressItem(this.activity);
                return;
            case 1:
                AddressResetJob.notifyAddressChanged(this.activity);
                return;
            case 2:
                this.activity.setCustomDots(0);
                return;
            default:
                this.activity.notifyWeatherChanged();
                return;
        }
    }
}
