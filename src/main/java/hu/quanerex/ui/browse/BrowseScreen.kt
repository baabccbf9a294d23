/*
 * Shows a browsable grid of cars: it reads five state flows from BrowseViewModel and draws a
 * full-width header first, followed by one card per car or an empty message. The header holds a
 * banner, an optional stat pill and two filter dropdowns (year and series) that write their
 * choices back through setYear and setSeries. Tapping a card passes that car's id to the caller's
 * onCarClick.
 */
package hu.quanerex.ui.browse

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import hu.quanerex.ui.components.BannerHero
import hu.quanerex.ui.components.CarCard
import hu.quanerex.ui.components.FilterDropdown
import hu.quanerex.ui.components.StatPill

@Composable
fun BrowseScreen(
    onCarClick: (Long) -> Unit,
    viewModel: BrowseViewModel = hiltViewModel(),
) {
    // Each flow is collected only while the lifecycle is at least STARTED, and each new value
    // recomposes the screen.
    val cars by viewModel.cars.collectAsStateWithLifecycle()
    val years by viewModel.years.collectAsStateWithLifecycle()
    val series by viewModel.series.collectAsStateWithLifecycle()
    val filters by viewModel.currentFilters.collectAsStateWithLifecycle()
    val header by viewModel.header.collectAsStateWithLifecycle()

    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = 165.dp),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Spanning maxLineSpan keeps the header full width whatever column count the adaptive grid
        // picks.
        item(span = { GridItemSpan(maxLineSpan) }) {
            Column {
                // Reserves the status bar's height so the banner starts below it.
                Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
                BannerHero()
                Spacer(Modifier.height(12.dp))
                // An empty header string hides the pill entirely.
                if (header.isNotEmpty()) StatPill("🏆  $header")
                Spacer(Modifier.height(12.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both dropdowns use weight(1f), so they split the row's width equally.
                    FilterDropdown(
                        label = "Évjárat",
                        options = years,
                        selected = filters.year,
                        allLabel = "Összes év",
                        labelOf = { it.toString() },
                        onSelect = { viewModel.setYear(it) },
                        modifier = Modifier.weight(1f),
                    )
                    FilterDropdown(
                        label = "Széria",
                        options = series,
                        selected = filters.series,
                        allLabel = "Összes széria",
                        labelOf = { it },
                        onSelect = { viewModel.setSeries(it) },
                        modifier = Modifier.weight(1f),
                    )
                }
                Spacer(Modifier.height(6.dp))
            }
        }
        if (cars.isEmpty()) {
            // With no cars, the grid holds the header plus one full-width item with the empty message.
            item(span = { GridItemSpan(maxLineSpan) }) { EmptyBrowseMessage() }
        } else {
            // Keying by id keeps each card's identity across list changes; duplicate ids would
            // make the lazy grid throw.
            items(cars, key = { it.id }) { car ->
                CarCard(car) { onCarClick(car.id) }
            }
        }
    }
}
