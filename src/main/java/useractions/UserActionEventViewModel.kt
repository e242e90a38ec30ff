package useractions

/** The event detail's user-action events; the screen holds it and calls none of its members yet. */
interface UserActionEventViewModel
