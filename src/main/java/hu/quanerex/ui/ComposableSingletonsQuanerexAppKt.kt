/*
 * Keeps one reusable navigation content lambda that passes its animation scope and back stack
 * entry to SettingsDestination.
 */
package hu.quanerex.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object ComposableSingletonsQuanerexAppKt {
    internal val settingsDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { SettingsDestination(this, it) }
}
