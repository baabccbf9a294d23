package hu.quanerex

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/** Application entry point; Hilt's code-generated base hosts the DI graph. */
@HiltAndroidApp(Application::class)
class QuanerexApp : Hilt_QuanerexApp()
