/*
 * Declares the actions sent through a redux Action store for group screens, as one sealed tree so
 * a reducer's when can match a whole branch exhaustively. Nested branches split the flows:
 * choosing, loading and confirming a group; selecting or deselecting by id with id and group fetch
 * results; user events; and group creation. Achievement actions sit outside the GroupAction tree,
 * so a when over GroupAction never sees them and they must be matched separately, always keyed by
 * groupId.
 */
package app.state3

import app.alerts.model.Badge
import app.alerts.model.Group
import redux.Action

sealed class GroupAction : Action {

    sealed class SelectionAction : GroupAction() {

        sealed class ChoiceAction : SelectionAction() {
            object NoChoice : ChoiceAction()

            data class Select(val id: String) : ChoiceAction()
        }

        sealed class GroupsLoad : SelectionAction() {

            object GroupsIdle : GroupsLoad()

            data class Success(val groups: List<Group>) : GroupsLoad()

            /**
             * Shares its simple name with ConfirmationAction.Error and the fetch errors below, so
             * code that imports several branches must qualify which Error it means.
             */
            data class Error(val error: Throwable) : GroupsLoad()
        }

        data class MarkAsSeen(val id: String) : SelectionAction()

        sealed class ConfirmationAction : SelectionAction() {
            data class ConfirmSelection(val id: String) : ConfirmationAction()

            object SkipConfirmation : ConfirmationAction()

            data class Error(val error: Throwable) : ConfirmationAction()

            object DismissConfirmation : ConfirmationAction()

            object CancelConfirmation : ConfirmationAction()
        }

    }

    sealed class DeselectionAction : GroupAction() {

        /**
         * Same name and shape as ChoiceAction.Select but a different type, so the two are never
         * equal and each branch matches only its own.
         */
        data class Select(val id: String) : DeselectionAction()

        data class Deselect(val id: String) : DeselectionAction()

        sealed class IdsFetch : DeselectionAction() {

            data class Success(val ids: List<String>) : IdsFetch()

            data class Error(val error: Throwable) : IdsFetch()
        }

        sealed class GroupsFetch : DeselectionAction() {

            data class Success(val groups: List<Group>) : GroupsFetch()

            data class Error(val error: Throwable) : GroupsFetch()
        }

    }

    // Implements Action directly rather than extending GroupAction.
    sealed class AchievementAction(open val groupId: String) : Action {

        data class ResetAchievements(override val groupId: String) : AchievementAction(groupId)

        sealed class FetchAchievements(groupId: String) : AchievementAction(groupId) {

            /**
             * groupId is overridden as a constructor property so it takes part in data-class
             * equality and copy together with the payload.
             */
            data class FetchSuccess(
                override val groupId: String,
                val achievements: List<Badge>,
            ) : FetchAchievements(groupId)

            data class FetchError(
                override val groupId: String,
                val error: Throwable
            ) : FetchAchievements(groupId)

            data class FetchStart(override val groupId: String) : FetchAchievements(groupId)

        }

    }

    sealed class GroupEvent : GroupAction() {

        data class GroupGameLinkPressed(val groupName: String) : GroupEvent()
        /**
         * groupCategory may be null, so handlers must cope with a pressed group that has no
         * category.
         */
        data class GroupPressed(
            val groupId: String,
            val groupCategory: String?,
            val hybridFeed: Boolean
        ) : GroupEvent()

        data class ChatPressed(val groupId: String) : GroupEvent()

        object Refresh : GroupEvent()

        object Retry : GroupEvent()

        object Back : GroupEvent()

        object Dismiss : GroupEvent()

        object Close : GroupEvent()

    }


    sealed class Create : GroupAction() {
        object Started : Create()
        object Submitted : Create()
    }
}
