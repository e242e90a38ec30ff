/*
 * Immutable UI state for one username step; only type lacks a default, so callers must always
 * supply it.
 */
package app.state2

import app.alerts.model.KeyValue
import redux.UiState

/**
 * output starts as UsernameStatus.NEUTRAL and hasParentPermission starts as null.
 */
data class UsernameState(
    val type: UsernameStep,
    val timestamp: Long = 0L,
    val input: String = "",
    val randomUsername: KeyValue? = null,
    val output: UsernameStatus = UsernameStatus.NEUTRAL,
    val error: Throwable? = null,
    val isProcessing: Boolean = false,
    val isGeneratingUsername: Boolean = false,
    val suggestions: List<String> = listOf(),
    val isHelpVisible: Boolean = false,
    val hasParentPermission: Boolean? = null
) : UiState
