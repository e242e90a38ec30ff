package app.alerts.model

/**
 * The user levels.
 */
interface SectionList {
    val levels: List<GroupSection>
    // The levels API reads the levels as sections.
    val sections: List<GroupSection> get() = levels
}
