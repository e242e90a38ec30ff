/*
 * Redux actions tagged by stateId. StepChangedState and NextState add a step number, and only
 * StepChangedState records a timestamp.
 */
package app.state3

import redux.Action

sealed class StepState(open val stateId: String): Action {
  data class StepChangedState(override val stateId: String, val step: Int, val timestamp: Long): StepState(stateId)

  data class NextState(override val stateId: String, val step: Int): StepState(stateId)

  data class EndState(override val stateId: String): StepState(stateId)
}
