package enums

/**
 * Lists how the app was opened, each case carrying a fixed rawValue string.
 */
public enum class LaunchSource(public val rawValue: String) {
    AppIconTapped("open app"),
    PushNotification("notification"),
    UniversalLink("web hook"),
    Deeplink("deeplink"),
}
