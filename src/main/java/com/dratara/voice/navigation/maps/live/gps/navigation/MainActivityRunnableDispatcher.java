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
        // Every id other than 0, 1 and 2 runs runPosted3. There is no no-op path, so each posted
        // instance always runs some handler.
        switch (this.caseId) {
            case 0:
                MainActivity$locationComponents$1$1$1.runLocationStep(this.activity);
                return;
            case 1:
                MainActivity$locationComponents$1$1$4.runLocationFollowUp(this.activity);
                return;
            case 2:
                MainActivity.runPosted2(this.activity);
                return;
            default:
                MainActivity.runPosted3(this.activity);
                return;
        }
    }
}
