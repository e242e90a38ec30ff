package app.appinfo

/** The app's name as its requests name it (the x-source-application header). */
class DefaultAppInfo : AppInfo {
    override val appName: String = "android-app"
}
