/*
 * Navigation entry point for settings that renders SettingsScreen.
 */
package hu.quanerex.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import hu.quanerex.ui.settings.SettingsScreen

internal object SettingsDestination {
    /**
     * The operator invoke lets callers write SettingsDestination(scope, entry) as if calling a
     * function.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        SettingsScreen()
    }
}
