/*
 * Draws a full-width header row. The gradient is applied before the status-bar inset and the 16 dp
 * padding, so it also fills behind the status bar while the content sits below it. An optional
 * back button comes before the white title and the optional subtitle.
 */
package hu.quanerex.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A screen's title on the gradient, below the status bar; a back button only when onBack is given. */
@Composable
fun FlameHeader(
    title: String,
    gradient: Brush,
    subtitle: String? = null,
    onBack: (() -> Unit)? = null,
    backIcon: ImageVector? = null,
) {
    Row(
        Modifier.fillMaxWidth().background(gradient).statusBarsPadding().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The button needs both onBack and backIcon; if either one is null, nothing is drawn.
        if (onBack != null && backIcon != null) {
            // The UI tests find this button by its "Vissza" content description.
            IconButton(onClick = onBack) { Icon(backIcon, contentDescription = "Vissza", tint = Color.White) }
        }
        Column {
            Text(title, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.ExtraBold, color = Color.White)
            subtitle?.let { Text(it, style = MaterialTheme.typography.titleMedium, color = Color.White) }
        }
    }
}
