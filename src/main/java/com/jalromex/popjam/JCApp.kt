package com.jalromex.popjam

import dagger.hilt.android.HiltAndroidApp

/**
 * Hilt generates the application component for this class, which is why BaseApplication stays
 * open.
 */
@HiltAndroidApp
class JCApp : BaseApplication()
