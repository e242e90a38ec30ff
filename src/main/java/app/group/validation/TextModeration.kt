/*
 * Declares a suspending use case that turns text and a user id into a TitleHolder.
 */
package app.group.validation

import app.alerts.model.TitleHolder
import app.network.SuspendUseCase

interface TextModeration :
  SuspendUseCase<TextModeration.Input, TitleHolder> {
  data class Input(val text: String, val userId: String)
}
