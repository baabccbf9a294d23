/*
 * Shows the user's car collection. State comes from a Hilt-provided view model and feeds a header
 * with owned/total counts, two tab pills, and a car grid for the chosen tab. The owned tab also
 * shows an animated progress bar. The selected tab lives only in local remembered state, so the
 * view model never knows which tab is open.
 */
package hu.quanerex.ui.collection

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import hu.quanerex.ui.components.CarGrid
import hu.quanerex.ui.components.FlameHeader
import hu.quanerex.ui.theme.Gradients

@Composable
fun CollectionScreen(
    onCarClick: (Long) -> Unit,
    model: CollectionViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state value triggers
    // recomposition.
    val state by model.state.collectAsStateWithLifecycle()
    // Animates toward each new state.progress, so the bar slides rather than jumping when a car is
    // marked.
    val progress by animateFloatAsState(state.progress, label = "progress")
    // Plain remember, not rememberSaveable, so the tab falls back to 0 after a configuration
    // change or when the screen leaves composition.
    var tab by remember { mutableIntStateOf(0) } // 0 = megvan, 1 = kívánságlista

    Column(Modifier.fillMaxWidth()) {
        FlameHeader(
            title = "Gyűjteményem ⭐",
            gradient = Gradients.flame,
            subtitle = "${state.ownedCount} / ${state.total} autó megvan!",
        )

        // Tab pills: Megvan / Kívánságlista
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Equal weights split the row width evenly between the two pills, and setting tab
            // recomposes the branch below.
            TabPill("✓ Megvan (${state.ownedCount})", tab == 0, Modifier.weight(1f)) { tab = 0 }
            TabPill("♥ Kívánságlista (${state.wishlist.size})", tab == 1, Modifier.weight(1f)) { tab = 1 }
        }

        // Only 0 and 1 are ever assigned, and any value other than 0 would show the wishlist.
        if (tab == 0) {
            // Progress bar
            Box(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(16.dp)
                    .clip(RoundedCornerShape(50)).background(MaterialTheme.colorScheme.surfaceVariant),
            ) {
                // The fill fraction is the track share, so a progress of 0.4 fills 40 percent of
                // it; coerceIn keeps an out-of-range or overshooting value within the track.
                Box(
                    Modifier.fillMaxHeight().fillMaxWidth(progress.coerceIn(0f, 1f))
                        .clip(RoundedCornerShape(50)).background(Gradients.flame),
                )
            }
            // Loading is fixed at false, so an empty owned list shows the message immediately.
            CarGrid(
                cars = state.owned,
                loading = false,
                emptyMessage = "Még nincs autód bejelölve. 🏎️\nNyiss meg egy autót és nyomd meg a „Megvan!” gombot.",
                onCarClick = onCarClick,
            )
        } else {
            CarGrid(
                cars = state.wishlist,
                loading = false,
                emptyMessage = "Üres a kívánságlista. 💛\nNyiss meg egy autót és tedd a kívánságlistára!",
                onCarClick = onCarClick,
            )
        }
    }
}

/**
 * Clip comes before background so the colour stays inside the pill, and padding comes after
 * clickable so the whole padded area responds to taps.
 */
@Composable
private fun TabPill(label: String, selected: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // A value of 50 is a percentage, so the corners form fully round pill ends.
    val shape = RoundedCornerShape(50)
    Text(
        text = label,
        style = MaterialTheme.typography.labelLarge,
        fontWeight = FontWeight.ExtraBold,
        color = if (selected) Color.White else MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Center,
        modifier = modifier
            .then(
                if (selected) Modifier.clip(shape).background(Gradients.flame)
                else Modifier.clip(shape).background(MaterialTheme.colorScheme.surfaceVariant),
            )
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp),
    )
}
