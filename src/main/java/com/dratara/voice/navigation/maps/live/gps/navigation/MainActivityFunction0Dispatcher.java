package com.dratara.voice.navigation.maps.live.gps.navigation;

import kotlin.jvm.functions.Function0;

// Routes a no-argument callback to one of MainActivity's handlers, chosen by caseId.
public final class MainActivityFunction0Dispatcher implements Function0 {
    /**
     * Fixed at construction. It alone decides which handler invoke() calls.
     */
    public final int caseId;
    /**
     * Held for the dispatcher's whole life. An instance kept after the activity ends keeps the
     * activity reachable.
     */
    public final MainActivity activity;

    public MainActivityFunction0Dispatcher(MainActivity mainActivity, int i) {
        this.caseId = i;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 to 11 are matched explicitly. Any other caseId, such as 12, 40 or -1, falls
        // through to provideValue12, so no id is rejected.
        switch (this.caseId) {
            case 0:
                return MainActivity.provideValue0(this.activity);
            case 1:
                return MainActivity.provideValue1(this.activity);
            case 2:
                return MainActivity.provideValue2(this.activity);
            case 3:
                return MainActivity.provideValue3(this.activity);
            case 4:
                return MainActivity.provideValue4(this.activity);
            case 5:
                return MainActivity.provideValue5(this.activity);
            case 6:
                return MainActivity.provideValue6(this.activity);
            case 7:
                return MainActivity.provideValue7(this.activity);
            case 8:
                return MainActivity.provideValue8(this.activity);
            case 9:
                return MainActivity.provideValue9(this.activity);
            case 10:
                return MainActivity.provideValue10(this.activity);
            case 11:
                return MainActivity.provideValue11(this.activity);
            default:
                return MainActivity.provideValue12(this.activity);
        }
    }
}
