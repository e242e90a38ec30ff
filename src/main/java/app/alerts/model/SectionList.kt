package app.alerts.model

interface SectionList {
    val sections: List<GroupSection>
}
