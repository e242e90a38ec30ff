package app.alerts.model

/**
 * The user levels.
 */
interface SectionList {
    val levels: List<GroupSection>
}
