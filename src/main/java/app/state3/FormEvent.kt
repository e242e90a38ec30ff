/*
 * Defines the redux actions for a username form. Each data subclass passes its UsernameStep up to
 * the base as type, so a reducer can match on the subclass and still read the step from the common
 * base.
 */
package app.state3

import app.state2.UsernameStatus
import app.state2.UsernameStep
import redux.Action

/**
 * type is nullable only here. The data subclasses narrow it to a non-null UsernameStep, while
 * ToggleHelpEvent keeps it nullable.
 */
sealed class FormEvent(open val type: UsernameStep?): Action {
  data class ParentPermissionEvent(
    override val type: UsernameStep,
    val permission: Boolean?
  ): FormEvent(type)

  data class UpdateInputEvent(
    override val type: UsernameStep,
    val input: String
  ): FormEvent(type)

  data class OutputValidatedEvent(
    override val type: UsernameStep,
    val output: UsernameStatus
  ): FormEvent(type)

  data class OutputErrorEvent(
    override val type: UsernameStep,
    val error: Throwable?
  ): FormEvent(type)

  /**
   * Because this is a data class, the timestamp makes two resets of the same step unequal.
   */
  data class ResetEvent(override val type: UsernameStep, val timestamp: Long): FormEvent(type)

  data class StartFormEvent(
    override val type: UsernameStep,
    val userId: String,
    val username: String
  ): FormEvent(type)

  data class FormSuccessEvent(
    override val type: UsernameStep,
    val userId: String,
    val username: String
  ): FormEvent(type)

  /**
   * This is a plain class with hand-written equality. Its constructor is protected and both
   * properties have private setters, so no outside code can build or change it.
   */
  class ToggleHelpEvent protected constructor(): FormEvent(null) {
    var visible: Boolean = false
      private set
    override var type: UsernameStep? = null
      private set

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToggleHelpEvent) return false
      if (type != other.type) return false
      return visible == other.visible
    }

    /**
     * The hash is the type's hash times 31, plus 1 when visible and 0 otherwise. This uses the
     * same two fields that equals compares.
     */
    override fun hashCode(): Int {
      return type!!.hashCode() * 31 + if (visible) 1 else 0
    }

    override fun toString(): String {
      return "ToggleHelpVisibility(type=$type, visible=$visible)"
    }
  }

  data class ScreenViewedEvent(override val type: UsernameStep): FormEvent(type)

  data class SubmitTappedEvent(override val type: UsernameStep): FormEvent(type)

  data class FormErrorEvent(
    override val type: UsernameStep,
    val error: Throwable
  ): FormEvent(type)
}
