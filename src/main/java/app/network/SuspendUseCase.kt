package app.network

/**
 * A single suspending operation turning an Input into a Model.
 * Callers and implementations name it execute or call: both are the same operation, and an
 * implementation overrides one of the two.
 */
interface SuspendUseCase<in Input, Model> {
  suspend fun execute(input: Input): Model = call(input)

  suspend fun call(input: Input): Model = execute(input)
}
