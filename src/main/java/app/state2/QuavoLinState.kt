package app.state2

import redux.UiState

/**
 * Starts at age 9 with the output Undetermined, not loading, and no error.
 */
data class QuavoLinState(
    val age: Int = 9,
    val output: AgeDetermination = AgeDetermination.Undetermined,
    val isHelpVisible: Boolean = false,
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val timestamp: Long = 0
) : UiState {
    /**
     * Empty companion lets extension members be declared on QuavoLinState itself.
     */
    companion object
}
