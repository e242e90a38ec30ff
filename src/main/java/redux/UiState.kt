package redux

/**
 * A part of the app's state. The store reports the parts that changed to its subscribers.
 */
interface UiState
