/*
 * Three notification kinds: toast, hidden achievement and achievement.
 */
package enums

enum class NotificationKind {
    Toast,
    HiddenAchievement,
    Achievement,
}
