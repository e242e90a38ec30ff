package app.alerts.model

/**
 * group is nullable, so isJoined can be read without a group present.
 */
interface GroupHolder {
    val group: Group?
    val isJoined: Boolean
}
