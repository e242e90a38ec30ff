/*
 * Wraps a single Poll as a PollPage, returning it unchanged as event.
 */
package app.copy

import app.alerts.model.Poll
import app.alerts.model.PollPage

data class CopiedEventGallerySectionData(
    override val event: Poll
) : PollPage
