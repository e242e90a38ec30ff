package app.state3

import redux.Action

/**
 * The base class exposes stateId, so any step event can be read by id without matching on its
 * subtype.
 */
sealed class StepState(open val stateId: String): Action {
  data class StepChanged(override val stateId: String, val step: Int, val timestamp: Long): StepState(stateId)

  data class Next(override val stateId: String, val step: Int): StepState(stateId)

  data class End(override val stateId: String): StepState(stateId)
}
