package com.jalromex.popjam

import dagger.hilt.android.HiltAndroidApp

/**
 * Hilt generates the application component for this class, which is why BaseApplication stays
 * open. Hilt's Gradle plugin would make it extend Hilt_JCApp; with no plugin here, it says so.
 */
@HiltAndroidApp
class JCApp : Hilt_JCApp()
