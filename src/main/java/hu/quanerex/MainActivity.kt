package hu.quanerex

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import dagger.hilt.android.AndroidEntryPoint
import hu.quanerex.ui.QuanerexApp

/**
 * Single-activity Compose host. Installs the SplashScreen first, then
 * enables edge-to-edge and sets the Compose content.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, as the AndroidX SplashScreen API requires.
        installSplashScreen()
        // Edge-to-edge is enabled before content is set, so the first frame already draws behind
        // the system bars.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent { QuanerexApp() }
    }
}
