package com.jalromex.popjam

import dagger.hilt.android.HiltAndroidApp

/**
 * Hilt generates the application component for this class, which is why BaseApplication stays
 * open.
 */
@HiltAndroidApp
class JCApp : BaseApplication() {

    companion object {
        /** The platform name sent in each Thrift call's client version. */
        @JvmStatic
        fun getPlatform(): String = "android"

        /** The device's country, sent in each Thrift call's client details. */
        @JvmStatic
        fun getGeo(): String = java.util.Locale.getDefault().country

        /** The device's language, sent in each Thrift call's client details. */
        @JvmStatic
        fun getLanguage(): String = java.util.Locale.getDefault().language
    }
}
