/*
 * Renders CarRow lists as cards: CarGrid shows one of three states, a loading spinner, a centred
 * empty message or an adaptive lazy grid. It fills the grid with CarCard, which loads the car's
 * image from its URL and shows the name with optional year and series. Card clicks become the
 * car's id, passed up through onCarClick.
 */
package hu.quanerex.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import hu.quanerex.data.CarRow
import hu.quanerex.ui.detail.errorPlaceholder
import hu.quanerex.ui.detail.loadingPlaceholder
import hu.quanerex.ui.theme.HwFlameRed
import hu.quanerex.ui.theme.HwOrange

/** A clickable car card: image, name, then year and series where the car has them. */
@Composable
fun CarCard(car: CarRow, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(20.dp)) {
        // Coil loads imageUrl with the loading and error placeholders shared with the detail
        // package. The faint orange background shows around the picture, because ContentScale.Fit
        // keeps the whole image inside the 1.4:1 box.
        SubcomposeAsyncImage(
            model = car.imageUrl,
            contentDescription = car.name,
            modifier = Modifier.fillMaxWidth().aspectRatio(1.4f).background(HwOrange.copy(alpha = 0.12f)),
            loading = loadingPlaceholder,
            error = errorPlaceholder,
            contentScale = ContentScale.Fit,
        )
        Column(Modifier.padding(12.dp)) {
            Text(car.name, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            // Missing parts are dropped before joining. Year 2022 with no series gives "2022",
            // both give "2022 • series", and neither gives an empty string, which the check below
            // hides.
            val meta = listOfNotNull(car.year?.toString(), car.series).joinToString(" • ")
            if (meta.isNotEmpty()) {
                Text(meta, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.outline)
            }
        }
    }
}

/** The cars as a grid of CarCards; a spinner while loading, the message when there are none. */
@Composable
fun CarGrid(cars: List<CarRow>, loading: Boolean, emptyMessage: String, onCarClick: (Long) -> Unit) {
    // Loading is checked before emptiness, so an empty list that is still loading shows the
    // spinner, not the message.
    when {
        loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = HwFlameRed)
        }
        cars.isEmpty() -> Text(
            emptyMessage,
            modifier = Modifier.fillMaxWidth().padding(32.dp),
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.outline,
            style = MaterialTheme.typography.titleMedium,
        )
        else -> LazyVerticalGrid(
            columns = GridCells.Adaptive(minSize = 165.dp),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Keying by id lets the grid keep each card's state across filtering; ids must be
            // unique within cars, as duplicate keys make the lazy grid throw.
            items(cars, key = { it.id }) { car -> CarCard(car) { onCarClick(car.id) } }
        }
    }
}
