/*
 * Shows a search field above a grid of matching cars, with all state held in SearchViewModel. Each
 * keystroke goes to onQueryChange, and the view model debounces it and runs a new repository
 * query. The resulting list flows back through results into CarGrid. The screen keeps no state of
 * its own, and tapping a car passes its id up through onCarClick.
 */
package hu.quanerex.ui.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import hu.quanerex.ui.components.CarGrid
import hu.quanerex.ui.components.FlameHeader
import hu.quanerex.ui.theme.Gradients
import hu.quanerex.ui.theme.HwFlameRed

@Composable
fun SearchScreen(onCarClick: (Long) -> Unit, model: SearchViewModel = hiltViewModel()) {
    // Collection stops below the STARTED state, which lets the results flow's WhileSubscribed
    // sharing halt upstream work 5 seconds later.
    val query by model.query.collectAsStateWithLifecycle()
    val results by model.results.collectAsStateWithLifecycle()

    Column(Modifier.fillMaxSize()) {
        FlameHeader("Keresés 🔍", Gradients.flame)
        OutlinedTextField(
            value = query, onValueChange = model::onQueryChange,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            singleLine = true,
            placeholder = { Text("Autó neve, márka, sorozat…") },
            leadingIcon = { Icon(Icons.Filled.Search, null) },
            trailingIcon = {
                if (query.isNotEmpty()) {
                    // Clearing sets an empty query, which the view model answers with the
                    // unfiltered browse list.
                    IconButton(onClick = { model.onQueryChange("") }) {
                        Icon(Icons.Filled.Close, "Clear")
                    }
                }
            },
            shape = RoundedCornerShape(50),
            colors = OutlinedTextFieldDefaults.colors(
                cursorColor = HwFlameRed, focusedBorderColor = HwFlameRed, focusedLeadingIconColor = HwFlameRed,
            ),
        )
        // Loading is fixed at false, so the grid shows either results or a message. A blank query
        // picks the prompt, and any other text picks the no-match line quoting it.
        CarGrid(
            cars = results,
            loading = false,
            emptyMessage = if (query.isBlank()) "Írd be mit keresel! 🏁" else "Nincs találat erre: \"$query\"",
            onCarClick = onCarClick,
        )
    }
}
