package app.alerts.model

interface QuestionList {
    val questions: List<NamedItem>
}
