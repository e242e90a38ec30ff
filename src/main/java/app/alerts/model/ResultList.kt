package app.alerts.model

interface ResultList {
    val results: List<NamedId>
}
