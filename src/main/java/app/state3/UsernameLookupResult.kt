/*
 * Redux action for username lookup results, tagged with the UsernameStep they answer.
 */
package app.state3

import app.state2.UsernameStep
import redux.Action

sealed class UsernameLookupResult(open val type: UsernameStep) : Action {

    /**
     * Overriding type puts the step into this data class's equals, hashCode and copy.
     */
    data class UsernameLookupSuccess(
        override val type: UsernameStep,
        val usernames: List<String>,
        val timestamp: Long
    ) : UsernameLookupResult(type)
}
