/*
 * Lists the app's four top-level screens, each pairing a navigation route string with its
 * Hungarian label and Material icon.
 */
package hu.quanerex.ui.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

/** Top-level navigation destinations. */
enum class TopDestination(val route: String, val label: String, val icon: ImageVector) {
    /**
     * Declaration order is the order of entries and values(), so it sets each item's position
     * wherever these are listed by iteration.
     */
    BROWSE("browse", "Autók", Icons.Filled.DirectionsCar),
    SEARCH("search", "Keresés", Icons.Filled.Search),
    COLLECTION("collection", "Gyűjteményem", Icons.Filled.Star),
    SETTINGS("settings", "Beállítások", Icons.Filled.Settings),
}
