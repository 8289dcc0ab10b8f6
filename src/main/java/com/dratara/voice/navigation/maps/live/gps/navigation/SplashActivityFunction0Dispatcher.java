package com.dratara.voice.navigation.maps.live.gps.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Routes a no-argument callback to one of SplashActivity's handlers, chosen by caseId.
public final class SplashActivityFunction0Dispatcher implements Function0 {
    public final int caseId;
    public final SplashActivity activity;

    public SplashActivityFunction0Dispatcher(SplashActivity splashActivity, int i) {
        this.caseId = i;
        this.activity = splashActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 is matched. Every other caseId runs finishAffinity.
        switch (this.caseId) {
            case 0:
                this.activity.openWifiSettings(); return Unit.INSTANCE;
            default:
                this.activity.finishAffinity(); return Unit.INSTANCE;
        }
    }
}
