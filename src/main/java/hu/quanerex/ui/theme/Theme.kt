package hu.quanerex.ui.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

val HwFlameRed = Color(0xFFE6391E)
val HwOrange = Color(0xFFFFA01C)

object Gradients {
    /** The flame backdrop of headers, pills and the progress bar: red into orange. */
    val flame: Brush = Brush.horizontalGradient(listOf(HwFlameRed, HwOrange))
}
