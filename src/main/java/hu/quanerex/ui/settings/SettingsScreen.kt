/*
 * Builds the settings screen: a header, a card showing the car count, a button that clears the
 * image caches, and a source and trademark notice. The count comes from the repository through
 * SettingsViewModel's StateFlow, which is collected here with lifecycle awareness, so the card
 * text recomposes whenever the repository emits a new total. The cache button uses Coil's app-wide
 * image loader and a composition-scoped coroutine, and needs no state from the view model.
 */
package hu.quanerex.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.Coil
import hu.quanerex.ui.components.FlameHeader
import hu.quanerex.ui.theme.Gradients
import hu.quanerex.ui.theme.HwFlameRed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun SettingsScreen(model: SettingsViewModel = hiltViewModel()) {
    // Collection pauses while the lifecycle is below STARTED; until the repository's first
    // emission, the card shows the stateIn default of 0.
    val total by model.totalCount.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // This scope is kept across recompositions and is cancelled when the screen leaves the
    // composition.
    val scope = rememberCoroutineScope()

    // The outer column is not padded, so the header spans the full width and only the content
    // below gets the 16.dp inset.
    Column(Modifier.fillMaxSize()) {
        FlameHeader("Beállítások ⚙️", Gradients.flame)

        // spacedBy inserts 16.dp between the card, the button and the notice, but not before the
        // first child or after the last.
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(20.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)) {
                Text("🚗  Adatbázis: $total autó", Modifier.padding(16.dp),
                    style = MaterialTheme.typography.titleMedium)
            }
            // Clears Coil's disk and memory image caches; the disk files are deleted off the main thread.
            Button(
                onClick = {
                    val loader = Coil.imageLoader(context)
                    scope.launch(Dispatchers.IO) { loader.diskCache?.clear() }
                    loader.memoryCache?.clear()
                },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(containerColor = HwFlameRed),
            ) { Text("🗑️  Képgyorsítótár törlése", style = MaterialTheme.typography.labelLarge) }

            // The outline color sets this notice apart from the interactive content above.
            Text(
                "Az autók adatai és képei a Hot Wheels Fandom Wiki közösségi adatbázisából származnak (CC BY-SA). " +
                "Ez az app nem hivatalos, nem áll kapcsolatban a Mattel Inc.-kel. A „Hot Wheels” a Mattel védjegye.",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.outline,
            )
        }
    }
}
