package app.alerts.model

/**
 * The payload of an [Alert]; each alert type has its own kind of data.
 */
interface AlertData
