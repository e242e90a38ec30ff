package app.network

/**
 * A single suspending operation turning an Input into a Model.
 */
interface SuspendUseCase<in Input, Model> {
  suspend fun execute(input: Input): Model
}
