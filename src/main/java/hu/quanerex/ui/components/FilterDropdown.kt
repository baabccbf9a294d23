/*
 * A generic single-choice filter: a chip labelled "label: current choice" opens a menu, and
 * picking any entry closes the menu, then reports the choice through onSelect. The caller owns the
 * selection; only whether the menu is open lives here.
 */
package hu.quanerex.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * A chip showing the current choice; it opens a menu of allLabel (which selects null) and each
 * option.
 */
@Composable
fun <T> FilterDropdown(
    label: String,
    options: List<T>,
    selected: T?,
    allLabel: String,
    labelOf: (T) -> String,
    onSelect: (T?) -> Unit,
    modifier: Modifier = Modifier,
) {
    var expanded by remember { mutableStateOf(false) }
    Box(modifier) {
        // When selected is null, the text falls back to allLabel, e.g. "Évjárat: Összes év". The
        // Boolean passed on tells FlameChip whether a value is chosen.
        FlameChip("$label: ${selected?.let(labelOf) ?: allLabel}", selected != null) { expanded = true }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            DropdownMenuItem(text = { Text(allLabel) }, onClick = { expanded = false; onSelect(null) })
            options.forEach { option ->
                DropdownMenuItem(text = { Text(labelOf(option)) }, onClick = { expanded = false; onSelect(option) })
            }
        }
    }
}
