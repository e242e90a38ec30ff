package redux

/**
 * Anything that can be dispatched to the store: reducers map the state and an action to the next
 * state, middleware sees each action after it was reduced.
 */
interface Action
