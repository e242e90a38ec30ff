package app.alerts.model

/**
 * One part (data, header or footer) of a [GallerySectionContent].
 */
interface ContentData
