package report

/** The event detail's report view model; the screen holds it and calls none of its members yet. */
interface ReportViewModel
