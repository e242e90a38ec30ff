package app.state3

import redux.Action

sealed class GroupSelection : Action {
    data class SelectGroup(val groupId: String) : GroupSelection()
    /**
     * These are payload-free singletons; only SelectGroup names a group.
     */
    object Cleared : GroupSelection()
    object Expanded : GroupSelection()
    object Collapsed : GroupSelection()
    /** The groups onboarding join list: shown, confirmed with or without a choice. */
    object Shown : GroupSelection()
    object Confirmed : GroupSelection()
    object Empty : GroupSelection()
}
