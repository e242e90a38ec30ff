/*
 * A ContentData variant that carries one jam event (Poll).
 */
package app.alerts.model

interface PollPage : ContentData {
    val event: Poll
}
