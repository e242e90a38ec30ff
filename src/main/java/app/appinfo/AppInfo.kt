package app.appinfo

/**
 * The app's own name, sent as the x-source-application header.
 */
interface AppInfo {
    val appName: String
}
