/*
 * Immutable sign-in UI state: input holds two entered values and output holds their statuses,
 * which start empty and NEUTRAL.
 */
package app.state2

import redux.UiState

data class SignInState(
    val timestamp: Long = 0L,
    val input: Pair<String, String> = Pair(first = "", second = ""),
    val output: Pair<InputStatus2 ,  InputStatus2> = Pair( first =  InputStatus2.NEUTRAL , second =  InputStatus2.NEUTRAL) ,
    val isPasswordVisible: Boolean = false,
    val error: Throwable? = null,
    val isProcessing: Boolean = false
) : UiState
