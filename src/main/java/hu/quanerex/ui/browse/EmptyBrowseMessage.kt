/*
 * Renders a full-width, padded title in the theme's outline colour for a browse grid with no
 * results. It is an extension on LazyGridItemScope, so it can only be called inside a grid item,
 * though it uses none of that scope.
 */
package hu.quanerex.ui.browse

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyGridItemScope.EmptyBrowseMessage() {
    Text(
        "Nincs ilyen autó. Próbálj másik szűrőt! \uD83D\uDD27",
        modifier = Modifier.fillMaxWidth().padding(32.dp),
        color = MaterialTheme.colorScheme.outline,
        style = MaterialTheme.typography.titleMedium,
    )
}
