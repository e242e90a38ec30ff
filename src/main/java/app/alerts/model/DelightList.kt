/*
 * Holds the list of DelightWord entries, the words that set off animations.
 */
package app.alerts.model

interface DelightList {
    val words: List<DelightWord>
}
