/*
 * Shows the "where to" screen: the activity gives the status bar a white background with dark
 * icons, logs a landing event and then composes WhereToScreenUI. That composable gets an
 * activity-scoped WhereToViewModel through a custom factory and passes it to the WhereToScreen
 * composable that takes a modifier and the view model.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.WhereToScreenCompose

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions.theme.MyApplicationTheme
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper

class WhereToScreen : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        window.statusBarColor = android.graphics.Color.WHITE
        // Light appearance means dark status-bar icons, which keeps them readable on the white bar
        // set just above.
        windowInsetsController.isAppearanceLightStatusBars = true

        FirebaseEventHelper.logEvent(this,"Where_To_Screen_Landed")

        setContent {
            WhereToScreenUI()
        }
    }
}

/**
 * The screen's content: the view model is kept in the activity's view model store with the
 * application context, and the screen is drawn in the app theme clear of the system bars.
 */
@Composable
fun WhereToScreenUI() {
    val context = LocalContext.current
    // remember keeps the lookup out of recomposition, and the provider returns the same instance
    // from the activity's store on later lookups. The view model's init, and so its address fetch,
    // therefore runs once per store.
    val viewModel = remember {
        val appContext = context.applicationContext
        // This requires the composition's context to be a ComponentActivity. The factory ignores
        // modelClass and always builds WhereToViewModel.
        ViewModelProvider(context as ComponentActivity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                WhereToViewModel(appContext) as T
        })[WhereToViewModel::class.java]
    }
    MyApplicationTheme {
        WhereToScreen(Modifier.systemBarsPadding(), viewModel)
    }
}
