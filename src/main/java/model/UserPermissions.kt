package model

/**
 * The permissions a user has given, as the user permissions parser reads them; null where unknown.
 */
interface UserPermissions {
    val isCollectRobloxIDGranted: Boolean?
    val isCollectMinecraftIDGranted: Boolean?
    val isPushNotificationsEnabled: Boolean?
}
