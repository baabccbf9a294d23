/*
 * Builds two pill-shaped text composables that share the flame gradient. FlameChip is a clickable
 * toggle whose fill and text colour depend on selected, while StatPill is a fixed, non-interactive
 * gradient badge. Neither holds state; the caller owns the selection and reacts to onClick.
 */
package hu.quanerex.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import hu.quanerex.ui.theme.Gradients
import hu.quanerex.ui.theme.HwFlameRed

/**
 * Selected draws white text on the gradient; unselected draws onSurface text on surface with a 1.5
 * dp red border at 40 percent alpha. The clip comes before clickable so the ripple stays inside
 * the pill, and padding comes last so background and border cover the padded area.
 */
@Composable
fun FlameChip(label: String, selected: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(50)
    Text(
        text = label,
        color = if (selected) Color.White else MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.labelLarge,
        fontWeight = FontWeight.Bold,
        modifier = Modifier
            .clip(shape)
            .clickable(onClick = onClick)
            .then(
                if (selected) Modifier.background(Gradients.flame)
                else Modifier
                    .background(MaterialTheme.colorScheme.surface)
                    .border(BorderStroke(1.5.dp, HwFlameRed.copy(alpha = 0.4f)), shape)
            )
            .padding(horizontal = 16.dp, vertical = 9.dp)
    )
}

/**
 * The caller's modifier is applied first, outside the clip, and padding sits inside the gradient
 * background.
 */
@Composable
fun StatPill(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.ExtraBold,
        color = Color.White,
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .background(Gradients.flame)
            .padding(horizontal = 18.dp, vertical = 9.dp)
    )
}
