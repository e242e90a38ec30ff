package app.alerts.model

/**
 * The achievements of a community.
 */
interface ListHolder {
    val achievements: List<Badge>
}
