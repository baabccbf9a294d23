/*
 * Sets up the app's whole navigation: a Scaffold whose bottom bar holds one item per
 * TopDestination entry, over a NavHost that maps each top route to its screen, plus a detail route
 * taking a Long car id. Every list screen gets the same openDetail callback, so a card click
 * anywhere pushes the detail route, and the detail screen pops itself to go back. The bar's
 * selected item is derived from the current back stack entry's route.
 */
package hu.quanerex.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import hu.quanerex.ui.browse.BrowseScreen
import hu.quanerex.ui.collection.CollectionScreen
import hu.quanerex.ui.detail.DetailScreen
import hu.quanerex.ui.navigation.Routes
import hu.quanerex.ui.navigation.TopDestination
import hu.quanerex.ui.search.SearchScreen

/** Root composable: the bottom bar of the top destinations over the NavHost, Browse first. */
@Composable
fun QuanerexApp() {
    val navController = rememberNavController()
    // This is observed as state, so the bar recomposes and moves its highlight after each
    // navigation.
    val backStackEntry by navController.currentBackStackEntryAsState()
    val openDetail: (Long) -> Unit = { id -> navController.navigate(Routes.detail(id)) }

    Scaffold(
        bottomBar = {
            NavigationBar {
                TopDestination.entries.forEach { destination ->
                    NavigationBarItem(
                        selected = backStackEntry?.destination?.route == destination.route,
                        onClick = {
                            navController.navigate(destination.route) {
                                // Pops back to the graph's start destination, saving the popped
                                // screens' state, so switching tabs never piles up destinations.
                                // restoreState brings that saved state back when a tab is
                                // reopened, and launchSingleTop stops a second copy when the
                                // current tab is tapped again.
                                popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                                launchSingleTop = true
                                restoreState = true
                            }
                        },
                        icon = { Icon(destination.icon, contentDescription = null) },
                        label = { Text(destination.label) },
                    )
                }
            }
        },
    ) { padding ->
        // Each screen draws its own header under the status bar, so only the bottom bar is padded.
        NavHost(
            navController,
            startDestination = TopDestination.BROWSE.route,
            modifier = Modifier.padding(bottom = padding.calculateBottomPadding()),
        ) {
            composable(TopDestination.BROWSE.route) { BrowseScreen(onCarClick = openDetail) }
            composable(TopDestination.SEARCH.route) { SearchScreen(onCarClick = openDetail) }
            composable(TopDestination.COLLECTION.route) { CollectionScreen(onCarClick = openDetail) }
            composable(TopDestination.SETTINGS.route, content = ComposableSingletonsQuanerexAppKt.settingsDestination)
            composable(
                Routes.DETAIL_PATTERN,
                arguments = listOf(navArgument(Routes.ARG_CAR_ID) { type = NavType.LongType }),
            ) { DetailScreen(onBack = { navController.popBackStack() }) }
        }
    }
}
