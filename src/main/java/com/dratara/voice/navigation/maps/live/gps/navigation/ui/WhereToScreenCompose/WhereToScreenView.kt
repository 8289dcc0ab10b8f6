/*
 * Shows the current address and a destination prompt as two tappable cards, and both taps lead to
 * the same action: opening SearchLocationScreen. The address is read from
 * WhereToViewModel.currentAddress each time the screen composes. The click lambdas pass through
 * InfoCardSections and their named wrappers to InfoCard, which makes the whole card clickable. The
 * back arrow finishes the hosting Activity, and does nothing when the context is not an Activity.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.WhereToScreenCompose

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.SearchLocationScreen

/**
 * The Where To screen: a top bar with back and the title, then the card of the current address
 * and the card that asks for the destination. Either card opens the search screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WhereToScreen(modifier: Modifier, viewModel: WhereToViewModel) {
    // One context serves both back, which finishes it as an Activity, and the cards, which start
    // the search activity from it.
    val context = LocalContext.current

    // The white background fills the whole screen behind the top bar and the cards.
    Column(modifier = modifier.fillMaxSize().background(Color.White)) {
        TopAppBar(
            title = { Text(stringResource(R.string.whereto)) },
            navigationIcon = {
                IconButton(onClick = { handleBackClick(context) }) {
                    Icon(
                        painter = painterResource(R.drawable.ic_back_arrow),
                        contentDescription = "Back",
                        modifier = Modifier.size(24.dp),
                        tint = Color.Black
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
        )
        // Both callbacks open the same search screen, so the two cards differ only in what they
        // show.
        InfoCardSections(
            currentAddress = viewModel.currentAddress,
            onCurrentLocationClick = { openSearchScreen(context) },
            onWhereToClick = { openSearchScreen(context) }
        )
    }
}

// The named forms the Java thunks call; Function callbacks get the lambda's Unit back.
fun handleBackClick(context: Context): Any {
    (context as? Activity)?.finish()
    // Returning Unit gives the Any-typed form the same result as the other wrappers.
    return Unit
}

/**
 * JvmName renames only the JVM method; Kotlin callers still use openSearchScreen. startActivity
 * returns Unit, so the Any result is Unit.
 */
@JvmName("WhereToScreen\$openSearchScreen")
fun openSearchScreen(context: Context): Any = context.startActivity(Intent(context, SearchLocationScreen::class.java))

/**
 * Takes plain values and callbacks rather than the view model, so it can be composed without one.
 */
@Composable
fun InfoCardSections(
    currentAddress: String,
    onCurrentLocationClick: () -> Unit,
    onWhereToClick: () -> Unit
) {
    // The cards fill the width with 16 dp of padding around them and 12 dp of space between them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // currentAddress is shown exactly as given. An empty string leaves the second line blank
        // under the title.
        InfoCard(
            icon = R.drawable.location_nav,
            title = stringResource(R.string.current_location),
            text = currentAddress,
            onClick = { onCurrentLocationCardClick(onCurrentLocationClick) }
        )
        // The destination card always shows the fixed prompt string, never a chosen place.
        InfoCard(
            icon = R.drawable.desticon,
            title = stringResource(R.string.destination),
            text = stringResource(R.string.where_to),
            onClick = { onWhereToCardClick(onWhereToClick) }
        )
    }
}

/**
 * The callback returns Unit, and that is the Any this returns.
 */
fun onCurrentLocationCardClick(onCurrentLocationClick: () -> Unit): Any = onCurrentLocationClick()

/**
 * Same form as onCurrentLocationCardClick, for the destination card.
 */
fun onWhereToCardClick(onWhereToClick: () -> Unit): Any = onWhereToClick()

/**
 * Draws one card: an icon beside a title and a second line of text, with the whole card clickable.
 */
@Composable
private fun InfoCard(icon: Int, title: String, text: String, onClick: () -> Unit) {
    // clickable is set on the card's own modifier, so a tap anywhere on the card, including its
    // padding, runs onClick.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFF1EFEF))
    ) {
        // CenterVertically keeps the 32 dp icon level with the two lines of text beside it.
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null because the title text beside the icon already names the
            // card.
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
            // 12 dp of space between the icon and the text column.
            Spacer(modifier = Modifier.width(12.dp))
            Column {
                // The title is semibold at 16 sp, above the grey 14 sp line.
                Text(text = title, color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                Text(text = text, color = Color.DarkGray, fontSize = 14.sp)
            }
        }
    }
}
