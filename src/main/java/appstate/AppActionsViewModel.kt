package appstate

/**
 * App-level actions, as the component hands them out.
 */
interface AppActionsViewModel
