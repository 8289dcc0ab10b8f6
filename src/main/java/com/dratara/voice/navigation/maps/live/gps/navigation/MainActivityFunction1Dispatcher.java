package com.dratara.voice.navigation.maps.live.gps.navigation;

import android.view.View;

import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.CustomDialogLayoutBinding;

import kotlin.jvm.functions.Function1;

// Routes a one-argument callback to one of MainActivity's handlers, chosen by caseId.
public final class MainActivityFunction1Dispatcher implements Function1 {
    /**
     * Fixed at construction. It selects both the handler and the type the argument is cast to.
     */
    public final int caseId;
    public final MainActivity activity;

    public MainActivityFunction1Dispatcher(MainActivity mainActivity, int i) {
        this.caseId = i;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Most cases cast the argument to View. Case 13 casts it to String and case 14 to
        // CustomDialogLayoutBinding. An argument of another type throws ClassCastException here. A
        // null passes the cast and reaches the handler unchanged.
        switch (this.caseId) {
            case 0:
                return MainActivity.onViewClicked0(this.activity, (View) obj);
            case 1:
                return MainActivity.onViewClicked1(this.activity, (View) obj);
            case 2:
                return MainActivity.onViewClicked2(this.activity, (View) obj);
            case 3:
                return MainActivity.onViewClicked3(this.activity, (View) obj);
            case 4:
                return MainActivity.onViewClicked4(this.activity, (View) obj);
            case 5:
                return MainActivity.onViewClicked5(this.activity, (View) obj);
            case 6:
                return MainActivity.onViewClicked6(this.activity, (View) obj);
            case 7:
                return MainActivity.onViewClicked7(this.activity, (View) obj);
            case 8:
                return MainActivity.onViewClicked8(this.activity, (View) obj);
            case 9:
                return MainActivity.onViewClicked9(this.activity, (View) obj);
            case 10:
                return MainActivity.onViewClicked10(this.activity, (View) obj);
            case 11:
                return MainActivity.onViewClicked11(this.activity, (View) obj);
            case 12:
                return MainActivity.onViewClicked12(this.activity, (View) obj);
            case 13:
                return MainActivity.onTextReceived(this.activity, (String) obj);
            case 14:
                return MainActivity.onDialogBindingReady(this.activity, (CustomDialogLayoutBinding) obj);
            // Any caseId outside 0 to 14, such as 15 or -1, lands here and expects a View.
            default:
                return MainActivity.onViewClicked15(this.activity, (View) obj);
        }
    }
}
