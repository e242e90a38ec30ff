package com.evnofen.common.views.views.text.edit

/**
 * Methods used to trigger highlight actions in a text
 */
sealed class HighlightTrigger {

    /**
     * Will trigger the action when the matching text is clicked
     */
    data class Click(val regex: Regex): HighlightTrigger()

    /**
     * Will trigger the action when the matching text has finished being typed
     */
    data class Typing(val regex: Regex): HighlightTrigger()

    /**
     * Will trigger the action whenever any the text is changed
     */
    object NoTrigger: HighlightTrigger()

}
